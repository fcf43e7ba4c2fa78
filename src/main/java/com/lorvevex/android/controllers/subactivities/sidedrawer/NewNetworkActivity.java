/*
 * Shows the signed-in user's network as a header row (stored name and amount) above a list of
 * lower levels. Levels come from the local database and, when a connection exists, from the
 * network API. A successful API reply replaces the stored levels and redraws the screen; any
 * failure redraws from the stored copy taken before the request. The drawing step drops the first
 * level in favour of the header and hands the rest to NetworkAdapter, whose item taps open
 * ShowTreeInner. The activity listens on the default EventBus between onCreate and onDestroy to
 * show connectivity snackbars.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.inneradpterdrawer.NetworkAdapter;
import com.lorvevex.android.beans.siderdrawer.networkapi.LevelsNetwork;
import com.lorvevex.android.beans.siderdrawer.networkapi.NetworkInner;
import com.lorvevex.android.beans.siderdrawer.networkapi.NetworkMainBeans;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.network.eventbus.NetworkStateChanged;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h1>NewNetworkActivity</h1>
 * <p>
 * In side drawer open and network tree
 * 1 : network api called to load the user's network tree, falling back to the stored tree
 * 2 : levels below the user are shown in a list
 * </p>
 */

public class NewNetworkActivity extends LogoutActivity {

    DataBaseCurdOperation dataBaseCurdOperation;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    @Bind(R.id.networkList)
    RecyclerView networkList;
    @Bind(R.id.personSalary0)
    TextView personSalary0;
    @Bind(R.id.levelperson0)
    TextView levelperson0;
    @Bind(R.id.mainLayout)
    LinearLayout mainLayout;
    ProgressDialog progressDialog;
    OnViewClickListner onViewClickListner;
    NetworkAdapter networkAdapter;
    ApiInterface apiInterface;
    @Bind(R.id.rel_coach_mark_network)
    RelativeLayout netWorkCoachmark;
    @Bind(R.id.userTreeImage)
    UserAvatar userAvatar;
    @Bind(R.id.noTreeText)
    TextView noTreeText;
    @Bind(R.id.no_internet_image)
    ImageView noInternetImage;
    @Bind(R.id.refresh_Profile) ImageView refreshProfile;
    /**
     * Default bus shared across the process; the registration in onCreate must be matched by the
     * unregister in onDestroy.
     */
    private EventBus eventBus = EventBus.getDefault();
    @Bind(R.id.mRoot)
    RelativeLayout mRoot;
    /**
     * Replaced by the API's levels in networkInnerSetUp; the list passed for drawing is shortened
     * in place by setUpMlMOnOff.
     */
    ArrayList<LevelsNetwork> levelsNetworks;

    ImageView user2Image;
    ImageView user2Line;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network_activity);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initViews reads networkList, so it must follow the binding.
        ButterKnife.bind(this);
        eventBus.register(this);
        initViews();
    }

    @OnClick({R.id.refresh_Profile})
    public void onClick(View view) {
        // Refresh re-runs the API call when online; offline it redraws the stored tree.
        switch (view.getId()) {
            case R.id.refresh_Profile:
                if (NetworkUtilities.isConnectionAvailable(this))
                    networkListCall();
                else {
                    ArrayList<LevelsNetwork> databaseLeveltree = dataBaseCurdOperation.getNetworkLevelTree();
                    mlmImplemented(databaseLeveltree);
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the disconnected state is announced here, each time the screen becomes visible.
        if (!NetworkUtilities.isConnectionAvailable(this)) {
            utilHandler.snackBarInternetDisConnected(this, mRoot, null);
        }
    }

    @Subscribe
    public void onEventInternetChanged(NetworkStateChanged networkStateChanged) {
        if (networkStateChanged.isInternetConnected()) {
            utilHandler.snackBarInternetConnected(this, mRoot, null);
        } else {
            utilHandler.snackBarInternetDisConnected(this, mRoot, null);
        }
    }

    /**
     * Initialising all UI Widgets
     */

    private void initViews() {


        // The toolbar is not among the bound views, so it is looked up by hand; its navigation
        // icon closes the screen.
        toolbar = (Toolbar) findViewById(R.id.app_bar);

        toolbar.setNavigationIcon(R.mipmap.ic_home_change);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myPrefs = new MyPrefs(this);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        utilHandler = new UtilHandler(this);
        levelsNetworks = new ArrayList<>();

        // The layout manager is set before any adapter is attached by the drawing calls below.
        networkList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Any stored tree is drawn first so the screen is filled while the API request is in
        // flight.
        if (dataBaseCurdOperation.getNetworkLevelTree().size() != 0) {
            ArrayList<LevelsNetwork> databaseLeveltree = dataBaseCurdOperation.getNetworkLevelTree();
            mlmImplemented(databaseLeveltree);
        }

        // Online, the API result replaces the tree drawn above; offline, the stored tree is read
        // and drawn again.
        if (NetworkUtilities.isConnectionAvailable(this))
            networkListCall();
        else {
            ArrayList<LevelsNetwork> databaseLeveltree = dataBaseCurdOperation.getNetworkLevelTree();
            mlmImplemented(databaseLeveltree);
        }
        setImageOnNetworkTree();

    }

    private void setImageOnNetworkTree() {
        // An empty stored value means no profile picture, so the avatar is left as it is;
        // otherwise the image is scaled to 200 by 200 before display.
        if (!myPrefs.getProfilePic().equals("")) {
            Picasso.with(this).load(myPrefs.getProfilePic()).resize(200, 200).into(userAvatar);
        }
    }

    /**
     * Getiing user network
     */

    private void networkListCall() {
        // Refresh is hidden and the spinner shown for the duration of the request; every callback
        // path restores both.
        refreshProfile.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Captured before the request so the failure paths can redraw the tree that was stored
        // when the call started.
        final ArrayList<LevelsNetwork> databaseLeveltree = dataBaseCurdOperation.getNetworkLevelTree();
        Call<NetworkMainBeans> networkList = apiInterface.newNetworkConnected(myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        // Runs asynchronously, and Retrofit on Android delivers these callbacks on the main
        // thread, so they may touch views directly.
        networkList.enqueue(new Callback<NetworkMainBeans>() {
            @Override
            public void onResponse(Call<NetworkMainBeans> call, Response<NetworkMainBeans> response) {
                // Only HTTP 2xx replies clear the stored levels, and this happens before the body
                // is examined; they are written again only if the body carries levels.
                if (response.isSuccessful()) {
                    dataBaseCurdOperation.deleteNetworkList();
                    progressBar.setVisibility(View.GONE);
                    refreshProfile.setVisibility(View.VISIBLE);
                    newtrokCallApi(response);
                } else {

                    progressBar.setVisibility(View.GONE);
                    refreshProfile.setVisibility(View.VISIBLE);
                    // A non-2xx reply leaves the database untouched, redraws the captured tree and
                    // shows a toast.
                    mlmImplemented(databaseLeveltree);
                    Toast.makeText(NewNetworkActivity.this, R.string.failed_Tree, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NetworkMainBeans> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                refreshProfile.setVisibility(View.VISIBLE);
                mlmImplemented(databaseLeveltree);
                // Transport failures are passed to the shared failure handler with a label naming
                // this API call.
                utilHandler.failedCaseEvent(NewNetworkActivity.this, "Failed Case", t, "Get Network Tree API");
            }
        });
    }


    /**
     * Handles a successful network tree API response
     *
     * @param response network tree response
     */
    private void newtrokCallApi(Response<NetworkMainBeans> response) {
        NetworkMainBeans networkMainPojo = response.body();
        boolean isError = networkMainPojo.isError();
        String message = networkMainPojo.getMessage();
        // The server message is put into the no-tree text, which stays visible unless
        // setUpMlMOnOff hides it by drawing a tree.
        noInternetImage.setVisibility(View.GONE);
        noTreeText.setText(message);
        Logger.LogError("IsError", isError + message);
        // Only a reply not flagged as an error carries the levels object; a flagged reply just
        // shows its message.
        if (!networkMainPojo.isError()) {
            NetworkInner networkInner = networkMainPojo.getObject();
            networkInnerSetUp(networkInner);
        } else
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    private void networkInnerSetUp(NetworkInner networkInner) {
        // A missing inner object leaves the screen and database unchanged.
        if (networkInner != null) {
            networkInner.getNumber_of_levels();
            Logger.LogError("networkInner", networkInner.toString());
            levelsNetworks = networkInner.getLevels();
            insertLevels(levelsNetworks);
        }
    }

    private void insertLevels(ArrayList<LevelsNetwork> levelsNetworksNew) {
        // A null list is skipped entirely; an empty one is not stored and draws nothing, because
        // mlmImplemented needs more than one level.
        if (levelsNetworksNew != null) {
            if (levelsNetworksNew.size() > 0) {
                insertIntoDatabase(levelsNetworksNew);
            }

            Logger.LogError("SizeOfTree ", "" + levelsNetworksNew.size());
            mlmImplemented(levelsNetworksNew);
        }

    }

    /**
     * Draws only when there are at least two levels, the first being replaced by the header. For
     * example, three levels give a header plus two rows, while one level draws nothing. A null
     * list throws from size() before the try, and exceptions raised while drawing are swallowed.
     */
    private void mlmImplemented(ArrayList<LevelsNetwork> newLevel) {
        if (newLevel.size() > 1) {
            try {
                setUpMlMOnOff(newLevel);
            } catch (Exception ignored) {
            }
        }
    }

    private void insertIntoDatabase(ArrayList<LevelsNetwork> levelsNetworks) {

        // One database insert per level, in list order.
        for (int i = 0; i < levelsNetworks.size(); i++) {
            LevelsNetwork levelPojo = levelsNetworks.get(i);
            dataBaseCurdOperation.insertNetworkTreeLevels(levelPojo);
        }
    }





    /* ===== ===== ===== ===== Helper Method ===== ===== ===== ===== */


    /**
     * <h2>setUpMlMOnOff</h2>
     * <p>
     * This method will be used for mlm on off
     * </p>
     *
     * @param levelsNetworks send network tree cordinates
     */
    private void setUpMlMOnOff(ArrayList<LevelsNetwork> levelsNetworks) {
        if (levelsNetworks != null && levelsNetworks.size() > 0) {
            mainLayout.setVisibility(View.VISIBLE);
            noTreeText.setVisibility(View.GONE);
            levelperson0.setText(myPrefs.getFullName());
            personSalary0.setText(Float.toString(myPrefs.getUserAmount()));
            // Removes the first level from the caller's list in place; since callers pass more
            // than one level, at least one remains for the adapter.
            levelsNetworks.remove(0);
            notifyListChange(levelsNetworks);
        }

        // Checked after the removal, so the connected flag is set only when the original list had
        // three or more levels (three leaves two). It is never cleared here.
        if (levelsNetworks.size() >= 2) {
            myPrefs.setConnected(true);
        }
    }

    /**
     * Sets the click listener and shows the levels in the list
     *
     * @param levelsNetworks levels below the user
     */

    private void notifyListChange(final ArrayList<LevelsNetwork> levelsNetworks) {
        // The listener must be created before the adapter, because the adapter is given the
        // current value of onViewClickListner.
        urClickListener(levelsNetworks);
        // An empty list keeps whatever adapter was attached before.
        if (levelsNetworks.size() != 0) {
            networkAdapter = new NetworkAdapter(NewNetworkActivity.this, levelsNetworks, onViewClickListner);
            networkList.setAdapter(networkAdapter);
            networkAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Creates the item click listener that opens the tapped level's tree
     *
     * @param levelsNetworks levels below the user
     */


    private void urClickListener(final ArrayList<LevelsNetwork> levelsNetworks) {
        // Captures this exact list, so a tapped position indexes the same trimmed list the adapter
        // displays.
        onViewClickListner = new OnViewClickListner() {
            @Override
            public void setOnViewClickListner(View view, int position) {
                navigateToUserTree(position, levelsNetworks);
            }
        };
    }

    private void navigateToUserTree(int position, ArrayList<LevelsNetwork> levelsNetworks) {

        Intent networkLowerLevelTree = new Intent(this, ShowTreeInner.class);
        // Resolves to the Serializable overload, so the list's elements must be serializable for
        // the extra to be written.
        networkLowerLevelTree.putExtra("levelsNetworks", levelsNetworks);
        // Position is counted in the trimmed list, which no longer holds the user's own first
        // level.
        networkLowerLevelTree.putExtra("position", position);
        startActivity(networkLowerLevelTree);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown on every resume while the preference is set; tapping the overlay hides it and
        // clears the preference, so it does not come back.
        if (myPrefs.getNetworkCoachmarks())
            showCoachMarkScreen();
    }

    private void hideCoachMarkScreeen() {
        netWorkCoachmark.setVisibility(View.GONE);
        myPrefs.setNetworkCoachmarks(false);
    }

    private void showCoachMarkScreen() {
        Logger.LogError("ONCLICKLISTENER", "COACHMARKS");
        netWorkCoachmark.setVisibility(View.VISIBLE);
        netWorkCoachmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCoachMarkScreeen();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery; without it the bus would keep delivering to, and holding on to,
        // the destroyed activity.
        eventBus.unregister(this);
    }
}
