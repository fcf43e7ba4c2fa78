/*
 * Shows the user's rewards in a pull-to-refresh list, fetching them from the rewards API and
 * caching each reward in a local database so the list can be rebuilt offline or after a failed
 * call. onActivityCreated runs initViews, which builds the helpers and starts myRewardCall; that
 * goes to getRewardsList when online or straight to the database copy when not. Both the
 * pull-to-refresh listener and the first load use this same path, and each outcome ends in
 * addItemToList or the empty-state views. A click listener made in addItemToList captures the
 * tapped row as a JPEG and offers it through a share chooser, and the host activity finishes when
 * the chooser returns data. An EventBus subscription, held between onAttach and onDetach, rewrites
 * the cache when connectivity returns.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.adapter.draweradapter.RewardsAdapter;
import com.lorvevex.android.beans.reward.RewardTop;
import com.lorvevex.android.beans.reward.RewardsInner;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.ConnectionCheck;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.network.eventbus.NetworkStateChanged;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsFragment extends Fragment {


    @Bind(R.id.rel_coach_mark_rewards)
    RelativeLayout relRewardCoachmarks;

    @Bind(R.id.rewardProgress)
    ProgressBar rewardProgress;

    @Bind(R.id.fillerReward)
    ImageView fillerReward;

    @Bind(R.id.noRewards)
    TextView noRewardsText;

    private Context mContext;
    MyPrefs myPrefs;
    Intent emailIntent, intentMail;
    ApiInterface apiInterface;
    RewardsAdapter rewardsAdapter;
    /**
     * Reset to an empty list by myRewardCall and replaced by a successful response; null until
     * initViews runs, which setUserVisibleHint relies on.
     */
    ArrayList<RewardsInner> rewardsArray;
    OnViewClickListner onViewClickListner;
    File imagePath;
    String filePath;
    /**
     * Request code for the share chooser; onActivityResult matches it before finishing the
     * activity.
     */
    private static final int ACTION_FINISH = 1427;
    @Bind(R.id.rewardsList)
    RecyclerView rewardsList;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    UtilHandler utilHandler;
    /**
     * Static, so the value is shared by every instance of this fragment; only setUserVisibleHint
     * writes it.
     */
    private static boolean iAmVisible;
    DataBaseCurdOperation dataBaseCurdOperation;
    /**
     * False until hideProgress first shows the spinner; after that hideProgress and the response
     * handlers treat true as "spinner may be showing, hide it".
     */
    boolean makeRewardCall = false;
    Handler handler;

    @Override
    public void onAttach(Context context) {
        // Registered here and unregistered in onDetach, so network events reach the fragment only
        // while it is attached.
        super.onAttach(context);
        /**
         * Register Event Bus
         */
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rewards_fragment, container, false);
        // Binding must happen here, before onActivityCreated calls initViews, which uses
        // rewardsList and swipeRefreshLayout.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initViews because every helper, ConnectionCheck and the adapter take this
        // context.
        mContext = getActivity();
        initViews();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        iAmVisible = isVisibleToUser;
        // Expands the app bar when the tab becomes visible with a list that exists but is empty,
        // for example right after myRewardCall reset it and before a response fills it.
        if (iAmVisible && rewardsArray!=null && rewardsArray.size()==0) {
            DrawerActivity.appBarLayout.setExpanded(true);
        }
    }

    private void initViews() {
        myPrefs = new MyPrefs(mContext);
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        utilHandler = new UtilHandler(getActivity());
        handler = new Handler();
        myRewardCall();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.twoRed, R.color.threeRed);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the layout blocks a second pull until swipeToRefresh re-enables it
                // from the offline path or one of the response handlers.
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(true);
                myRewardCall();
            }
        });
    }

    private void swipeToRefresh() {
        // Callbacks can arrive after onDestroyView has nulled the binding, hence the check.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Subscribe
    public void onEventMainThread(NetworkStateChanged event) {
        if (event.isInternetConnected()) {
            netRewardApiCall();
        }
    }

    /**
     * Refreshes the stored rewards when a connection is available
     */
    private void netRewardApiCall() {
        if (ConnectionCheck.isConnectionAvailable(mContext)) {
            Logger.LogError("Data", "Saved Successfully");
            // netRewardCall only rewrites the database and rewardsArray on success; the visible
            // list changes only on failure, from the cached rows.
            netRewardCall();
        }
    }

    private void netRewardCall() {
        // Same request as getRewardsList: auth token, two zero arguments, platform and device id.
        Call<RewardTop> rewardTopCall = apiInterface.rewardsListData(myPrefs.getAuthToken(), 0, 0, Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        rewardTopCall.enqueue(new Callback<RewardTop>() {
            @Override
            public void onResponse(Call<RewardTop> call, Response<RewardTop> response) {
                if (response.isSuccessful()) {
                    // The old rows are cleared before the new ones are inserted, so the cache
                    // mirrors the latest response instead of gathering duplicates. An error body
                    // leaves the cache as it is.
                    RewardTop rewardTop = response.body();
                    if (response != null && rewardTop != null && !rewardTop.isError()) {
                        if (rewardTop.getObject() != null) {
                            dataBaseCurdOperation.deleteRewardList();
                            rewardsArray = rewardTop.getObject();
                            if (rewardsArray != null) {
                                insertItem(rewardsArray);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RewardTop> call, Throwable t) {
                // On failure the cached rows are shown instead.
                addItemToList(dataBaseCurdOperation.getRewardList());
                if (mContext != null) {
                    Toast.makeText(mContext, R.string.failed_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private void myRewardCall() {
        // A fresh empty list each load, so setUserVisibleHint sees size 0 until a response
        // replaces it.
        rewardsArray = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rewardsList.setLayoutManager(linearLayoutManager);
        rewardsApiCall();
    }

    private void rewardsApiCall() {
        if (ConnectionCheck.isConnectionAvailable(mContext)) {
            getRewardsList();
        } else {
            swipeToRefresh();
            ArrayList<RewardsInner> databaseReward = dataBaseCurdOperation.getRewardList();
            rewardDataInflation(databaseReward);
        }
    }

    private void hideProgress() {
        // First call shows the spinner with a fetching message and sets makeRewardCall; every
        // later call hides the spinner and shows the no-reward text instead, so a pull after the
        // first load does not bring the spinner back.
        if (!makeRewardCall) {
            if (rewardProgress != null) {
                rewardProgress.setVisibility(View.VISIBLE);
                fillerReward.setVisibility(View.INVISIBLE);
                noRewardsText.setText("Fetching Rewards");
                makeRewardCall = true;
            }
        } else {
            if (rewardProgress != null) {
                rewardProgress.setVisibility(View.GONE);
                noRewardsText.setText(getResources().getString(R.string.no_reward));
            }
        }
    }

    private void getRewardsList() {
        // Databse List
        ArrayList<RewardsInner> rewardsInnersDatabase = dataBaseCurdOperation.getRewardList();
        hideProgress();
        Call<RewardTop> rewardTopCall = apiInterface.rewardsListData(myPrefs.getAuthToken(), 0, 0, Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        rewardTopCall.enqueue(new Callback<RewardTop>() {
            @Override
            public void onResponse(Call<RewardTop> call, Response<RewardTop> response) {
                if (response.isSuccessful()) {
                    RewardTop rewardTop = response.body();
                    // Any unusable body falls back to the cached list captured above without
                    // clearing the database.
                    if (rewardTop == null || rewardTop.isError() || rewardTop.getObject() == null) {
                        noOrFailedResponse(rewardsInnersDatabase);
                        return;
                    }
                    // The table is cleared before getListItems reinserts, so the cache matches
                    // this response; an empty object list leaves the table empty.
                    dataBaseCurdOperation.deleteRewardList();
                    swipeToRefresh();
                    if (makeRewardCall) {
                        if (rewardProgress != null) {
                            rewardProgress.setVisibility(View.GONE);
                        }
                    }
                    getListItems(response);
                } else {
                    noOrFailedResponse(rewardsInnersDatabase);
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Call<RewardTop> call, Throwable t) {
                noOrFailedResponse(rewardsInnersDatabase);
                if (mContext != null) {
                    Toast.makeText(mContext, R.string.failed_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shared by the unusable-body, HTTP-error and network-failure cases: re-enables pulling, shows
     * the cached rows and hides the spinner if it was shown.
     */
    private void noOrFailedResponse(ArrayList<RewardsInner> rewardsInnersDatabase) {
        swipeToRefresh();
        rewardDataInflation(rewardsInnersDatabase);
        if (makeRewardCall) {
            if (rewardProgress != null) {
                rewardProgress.setVisibility(View.GONE);
            }
        }
    }

    private void rewardDataInflation(ArrayList<RewardsInner> rewardsInnersDatabase) {
        if(rewardsList!=null) {
            // An empty cache shows the filler image and no-reward text in place of the list.
            if (rewardsInnersDatabase.size() > 0) {
                addItemToList(rewardsInnersDatabase);
            } else {
                rewardsList.setVisibility(View.INVISIBLE);
                noRewardsText.setText(getResources().getString(R.string.no_reward));
                noRewardsText.setVisibility(View.VISIBLE);
                fillerReward.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called only with a non-null body and object list; getRewardsList checks both.
     */
    private void getListItems(Response<RewardTop> response) {
        RewardTop rewardTop = response.body();
        // getRewardsList has already rejected error bodies, so this branch always runs from there.
        if (!rewardTop.isError()) {
            rewardsArray = rewardTop.getObject();
            if (rewardsArray.size() != 0) {
                listVisible();
                // Rows are saved to the database before being shown, so the next offline load sees
                // the same list.
                insertItem(rewardsArray);
                addItemToList(rewardsArray);
            } else {
                listVisibleGone();
            }
        }
    }


    private void listVisible() {
        if(rewardsList!=null) {
            rewardsList.setVisibility(View.VISIBLE);
            fillerReward.setVisibility(View.INVISIBLE);
            noRewardsText.setText(getResources().getString(R.string.no_reward));
            noRewardsText.setVisibility(View.INVISIBLE);
        }
    }

    private void listVisibleGone() {
        if(rewardsList!=null) {
            rewardsList.setVisibility(View.INVISIBLE);
            fillerReward.setVisibility(View.VISIBLE);
            noRewardsText.setText(getResources().getString(R.string.no_reward));
            noRewardsText.setVisibility(View.VISIBLE);
        }
    }

    private void insertItem(ArrayList<RewardsInner> rewardsArray) {
        // One database insert per reward, in response order.
        for (int tubeItem = 0; tubeItem < rewardsArray.size(); tubeItem++) {
            dataBaseCurdOperation.insertRewardItem(rewardsArray.get(tubeItem));
        }
    }

    private void addItemToList(ArrayList<RewardsInner> rewardsInners) {
        // The listener is rebuilt first so the new adapter gets it; each call replaces the
        // previous adapter.
        urListner();
        if (rewardsList != null) {
            if (rewardsInners.size() != 0) {
                listVisible();
                rewardsAdapter = new RewardsAdapter(mContext, rewardsInners, onViewClickListner);
                rewardsList.setAdapter(rewardsAdapter);
                rewardsAdapter.notifyDataSetChanged();
            } else {
                listVisibleGone();
            }
        }
    }

    private void urListner() {
        onViewClickListner = new OnViewClickListner() {
            @Override
            public void setOnViewClickListner(final View mView, int item) {
                // Captures the clicked view, then starts the share flow; the view stays disabled
                // for 100 ms so a quick second tap does not start a second capture.
                sendMail(takeScreenShot(mView));
                mView.setEnabled(false);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.setEnabled(true);

                    }
                }, 100);
            }
        };
    }


    private Bitmap takeScreenShot(View view) {
        // The bitmap takes the view's current size; createBitmap throws IllegalArgumentException
        // if the width or height is 0.
        Bitmap b1 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b1);
        view.draw(c);
        return b1;
    }

    private void sendMail(Bitmap bitmap) {
        // save bitmap to the reward screenshot directory
        Bitmap icon = bitmap;
        // The time in milliseconds gives each capture its own file name.
        long time = System.currentTimeMillis();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // createNewFile does not create missing parent directories; if REWARD_SCREEN is absent it
        // throws IOException, and the method returns before sharing.
        File f = new File(AppDirectory.REWARD_SCREEN + File.separator + time + ".jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                // The stream is closed even when the write throws.
                fo.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The share intent is built only after the file was written.
        Uri imageUri = Uri.parse("file://" + f.getAbsolutePath());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.putExtra("fromLorveVex", true);
        Intent openInChooser = Intent.createChooser(share, "Share Image");
        // The chooser's result comes back to onActivityResult with ACTION_FINISH.
        startActivityForResult(openInChooser, ACTION_FINISH);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_FINISH) {
            // Only a non-null result Intent finishes the host activity; a null one leaves it open.
            if (data != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the stored flag is true the overlay appears on every resume, until a tap clears
        // it.
        if (myPrefs.getRewardsCoachmarks()) {
            showCoachMarkScreen();
        }
        if (imagePath != null) {
            imagePath.delete();
        }
    }


    /*
    HIDE COACH MARK SCREEN
    * */

    private void hideCoachMarkScreeen() {
        // Persisting false stops onResume from showing the overlay again.
        relRewardCoachmarks.setVisibility(View.GONE);
        myPrefs.setRewardsCoachmarks(false);
    }

    /*
     * showing the coach mark screen
     * */
    private void showCoachMarkScreen() {
        relRewardCoachmarks.setVisibility(View.VISIBLE);
        relRewardCoachmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCoachMarkScreeen();
            }
        });
    }


}
