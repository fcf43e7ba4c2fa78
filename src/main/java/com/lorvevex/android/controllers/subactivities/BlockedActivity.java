/*
 * Lists the blocked friends stored in the local database and lets the user unblock them one at a
 * time. A row tap reaches onViewClickListner, which disables that row. If the device is online, a
 * blocking spinner appears and the unblock request goes out through Retrofit. When the reply
 * succeeds and carries no error flag, the friend is deleted from the database and from
 * blockedArray and the list is redrawn. Every failure path dismisses the spinner and re-enables
 * the row; pendingUnblockView and pendingUnblockCall carry the in-flight row and request between
 * these steps.
 */
package com.lorvevex.android.controllers.subactivities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.inneradpterdrawer.BlockedAdapter;
import com.lorvevex.android.beans.chat.blockedbeans.BlockUserBeans;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockedActivity extends LogoutActivity {
    Toolbar toolbar;
    @Bind(R.id.blockList)
    RecyclerView blockList;
    BlockedAdapter blockedAdapter;
    ArrayList<FriendsInnerPojo> blockedArray;
    Context mContext;
    DataBaseCurdOperation dataBaseCurdOperation;
    OnViewClickListner onViewClickListner;
    @Bind(R.id.noBlocked)
    LinearLayout noBlocked;
    ProgressDialog progress;
    ApiInterface apiInterface;

    UtilHandler utilHandler;
    MyPrefs myPrefs;
    /**
     * Row whose clicks were turned off when an unblock started. Failure paths switch it back on so
     * the user can retry.
     */
    View pendingUnblockView;
    /**
     * Latest unblock request, kept so onDestroy can cancel it. onFailure returns early for a
     * cancelled call, so nothing is touched after the activity is gone.
     */
    Call<BlockUserBeans> pendingUnblockCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.block_activity);
        // Must follow setContentView, because binding looks up blockList and noBlocked in the
        // inflated layout, and initViews uses both.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        myPrefs = new MyPrefs(this);
        progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setMessage("Unblocking User");
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(this);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        blockedArray = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        blockList.setLayoutManager(linearLayoutManager);
        // The listener has to exist before addItemToData, which hands onViewClickListner to the
        // adapter; building it afterwards would give the adapter null.
        unblockListener();
        Logger.LogError("Blocked Array", "" + dataBaseCurdOperation.getBlockedFriends());
        // Replaces the empty list created above with the database rows. Positions reported by the
        // adapter index into this list.
        blockedArray = dataBaseCurdOperation.getBlockedFriends();
        addItemToData(blockedArray);
    }
    private void unblockListener() {
        onViewClickListner = new OnViewClickListner() {
            @Override
            public void setOnViewClickListner(View view, int position) {
                // Disabled at once so another tap on the same row cannot send a second request
                // while this one is pending.
                view.setClickable(false);
                pendingUnblockView = view;
                unblockButtonClick(position);
            }
        };
    }

    private void unblockButtonClick(int position) {
        // The request is only started when a connection is available. Making the spinner
        // non-cancelable keeps it up until a callback dismisses it.
        if (NetworkUtilities.isConnectionAvailable(this)) {
            progress.show();
            progress.setCancelable(false);
            blockList.setFocusable(false);
            unblockApiCall(position);
        } else {
            // No request was sent, so the row is made clickable again here.
            pendingUnblockView.setClickable(true);
            Toast.makeText(mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * With one or more items, this shows the list, hides noBlocked and installs a fresh adapter
     * wired to the unblock listener. With zero items, only noBlocked is made visible.
     */
    private void addItemToData(ArrayList<FriendsInnerPojo> blockedArray) {
        if (blockedArray.size() != 0) {
            if (blockedArray != null) {
                blockList.setVisibility(View.VISIBLE);
                noBlocked.setVisibility(View.GONE);
                blockedAdapter = new BlockedAdapter(this, blockedArray, onViewClickListner, blockList);
                blockList.setAdapter(blockedAdapter);
                blockedAdapter.notifyDataSetChanged();
            }
        } else {
            noBlocked.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request body holds the friendId of the row at position and blockUnblockFlag false, and
     * the call also passes the auth token, platform and device id. Because position is final, the
     * callback removes the same index that was tapped.
     */
    private void unblockApiCall(final int position) {
        JsonObject jsonObject = new JsonObject();
        try {

            jsonObject.addProperty("friendId", blockedArray.get(position).get_id());
            jsonObject.addProperty("blockUnblockFlag", false);

        } catch (Exception e) {
            // If reading the row throws, the exception is only logged, and the call still goes out
            // with whatever properties were added.
            Logger.LogError("BLocked", "" + e.getCause());
        }
        Call<BlockUserBeans> blockUserPojoCall = apiInterface.blockUser(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        pendingUnblockCall = blockUserPojoCall;
        blockUserPojoCall.enqueue(new Callback<BlockUserBeans>() {
            @Override
            public void onResponse(Call<BlockUserBeans> call, Response<BlockUserBeans> response) {
                if (response.isSuccessful()) {
                    Logger.LogError("SuccessBlocked", "Success");
                    responseBlock(response, position);
                } else {
                    int statuscode = response.code();
                    progress.dismiss();
                    if (pendingUnblockView != null) {
                        pendingUnblockView.setClickable(true);
                    }
                    utilHandler.newUser(statuscode, "Unblock API");
                }
            }

            @Override
            public void onFailure(Call<BlockUserBeans> call, Throwable t) {
                // A cancel from onDestroy also lands here; returning avoids touching the dialog or
                // views of a destroyed activity.
                if (call.isCanceled()) {
                    return;
                }
                Logger.LogError("SuccessBlocked", "failure");
                utilHandler.failedCaseEvent(BlockedActivity.this, "Failed Case", t, "Unblock API");
                progress.dismiss();
                if (pendingUnblockView != null) {
                    pendingUnblockView.setClickable(true);
                }
            }
        });
    }

    /**
     * A 2xx reply still carries its own error flag, and only a false flag removes the friend.
     * Example: with three blocked friends and position 1, the middle friend's row is deleted from
     * the database, the list shrinks to two, and the adapter is rebuilt over them.
     */
    private void responseBlock(Response<BlockUserBeans> response, final int position) {
        BlockUserBeans blockUserPojo = response.body();
        boolean error = blockUserPojo.isError();
        String message = blockUserPojo.getMessage();
        if (!error) {
            if (blockedArray.size() > 0) {
                try {

                    // The id is read before remove(position), since removing shifts every later
                    // item down by one.
                    dataBaseCurdOperation.deleteBlockedUser(blockedArray.get(position).get_id());
                    blockedArray.remove(position);
                    blockedAdapter = new BlockedAdapter(BlockedActivity.this, blockedArray,
                            onViewClickListner, blockList);
                    blockList.setAdapter(blockedAdapter);
                    blockedAdapter.notifyDataSetChanged();
                    // After the last friend is unblocked the list is empty, so this call shows
                    // noBlocked.
                    addItemToData(blockedArray);
                } catch (Exception e) {
                    Logger.LogError("Blocked", "" + e);
                }
            }
            Toast.makeText(BlockedActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            progress.dismiss();
        } else {
            // The server refused the unblock, so its message is shown and the row becomes
            // clickable again for a retry.
            Toast.makeText(BlockedActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            progress.dismiss();
            pendingUnblockView.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (pendingUnblockCall != null) {
            pendingUnblockCall.cancel();
        }
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
