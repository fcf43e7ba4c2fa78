/*
 * Shows the user's notification list, wallet amount and count of remaining ads, reading from the
 * server when online and from a local database and preferences otherwise. onActivityCreated stores
 * the context and calls initViews, which builds the helpers and starts two flows.
 * notificationAllCall fetches the amount and the ad count. notificationCall loads the list, and
 * every path through it ends in addingItemList, which sorts the items and installs a new adapter.
 * Server results are written back to preferences and the database, so later offline runs and
 * onResume show the last known values. Pull-to-refresh repeats both flows.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.adapter.draweradapter.NotificationAdapter;
import com.lorvevex.android.beans.home.ApiNotify;
import com.lorvevex.android.beans.home.NetworkTreeBeans;
import com.lorvevex.android.beans.home.NetworkTreeInner;
import com.lorvevex.android.beans.home.NotificationApi;
import com.lorvevex.android.beans.siderdrawer.networkapi.VideoRemains;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.NewNetworkActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.ConnectionCheck;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.ArrayList;
import java.util.Collections;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class NotificationFragment extends Fragment {

    @Bind(R.id.notification_list)
    RecyclerView notificationList;
    /**
     * Replaced with a new adapter on each non-empty load, so the click listener below always
     * refreshes the adapter currently on screen.
     */
    public NotificationAdapter notificationAdapter;
    /**
     * Holds the latest server list; it is emptied at the start of each notificationCall and stays
     * null until the first one runs.
     */
    ArrayList<ApiNotify> notifyArray;
    MyPrefs myPrefs;
    /**
     * Static, so the value is shared by every instance of this fragment and outlives any single
     * one.
     */
    private static boolean iAmVisible;
    @Bind(R.id.amountAvail)
    TextView amountAvail;
    @Bind(R.id.noNotification)
    LinearLayout noNotification;
    @Bind(R.id.rel_coach_mark_home)
    RelativeLayout coachmarksHome;
    ViewPager viewPager;
    @Bind(R.id.viewToSee)
    TextView viewToSee;
    @Bind(R.id.viewToSeeLayout)
    LinearLayout viewToSeeLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Handler handler;
    DataBaseCurdOperation dataBaseCurdOperation;
    /**
     * Handed to each adapter; a click on a row only triggers a full redraw of the current adapter.
     */
    OnViewClickListner onViewClickListner;
    @Bind(R.id.moveToNetwork)
    LinearLayout moveToNetwork;
    @Bind(R.id.moneyProgress)
    ProgressBar moneyProgress;
    @Bind(R.id.currentAdd)
    ProgressBar currentAdd;
    ApiInterface apiInterface;
    UtilHandler utilHandler;
    /**
     * Set in onActivityCreated before initViews runs, so every helper and network callback created
     * there relies on it being non-null.
     */
    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching it to container, which is what the fragment
        // framework expects; binding right after fills the @Bind fields before onActivityCreated
        // uses them.
        View v = inflater.inflate(R.layout.notification_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list-empty check below runs only after notificationCall has created notifyArray;
        // before that the null check skips it. When the tab becomes visible with an empty list,
        // the activity's app bar is expanded.
        iAmVisible = isVisibleToUser;
        if (iAmVisible) {
            if (notifyArray != null) {
                if (notifyArray.size() == 0) {
                    DrawerActivity.appBarLayout.setExpanded(true);
                }
            }
        }
    }

    private void initViews() {
        myPrefs = new MyPrefs(mContext);
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        // The service is built once per initViews and shared by all three network calls below.
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        utilHandler = new UtilHandler(getActivity());
        handler = new Handler();
        // The pager belongs to the host activity, so this lookup needs the activity's layout to be
        // in place, which holds by the time onActivityCreated runs.
        viewPager = (ViewPager) getActivity().findViewById(R.id.pagerViews);
        onViewClickListner = new OnViewClickListner() {
            @Override
            public void setOnViewClickListner(View view, int position) {
                notificationAdapter.notifyDataSetChanged();
            }
        };
        // Cached rows are shown before the network call, so the list shows something while the
        // request is pending. notificationCall then rebuilds the list from the server or, when
        // offline, from the same store again.
        notificationAllCall();
        //get offline notification list from db.
        if (dataBaseCurdOperation.getNotifyList().size() != 0) {
            ArrayList<ApiNotify> dataNotifyArray = dataBaseCurdOperation.getNotifyList();
            addingItemList(dataNotifyArray);
        }
        //Network call
        notificationCall();
        //SwipeRefreshListener
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.twoRed, R.color.threeRed);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notificationAllCall();
                notificationCall();
                // The spinner is shown for a fixed 2000 ms whatever the requests do, and swiping
                // is disabled for that time so another refresh cannot start meanwhile.
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                    }
                }, 2000);
            }
        });
    }

    private void notificationAllCall() {
        // When offline, nothing is fetched; both progress bars are hidden and the last values
        // saved in preferences by setWatchedVideo and fetchValues are shown instead.
        if (ConnectionCheck.isConnectionAvailable(mContext)) {
            networkTreeValues();
            getVideoRemains();
        } else {
            currentAdd.setVisibility(View.GONE);
            viewToSee.setVisibility(View.VISIBLE);
            viewToSee.setText("Today's Ads " + myPrefs.getRemainVideo());
            amountAvail.setVisibility(View.VISIBLE);
            amountAvail.setText(myPrefs.getUserAmount());
            moneyProgress.setVisibility(View.GONE);
        }
    }

    //Listener Onclick
    @OnClick({R.id.moveToNetwork, R.id.viewToSeeLayout})
    public void onClick(View view) {
        // Both ids are wired through the @OnClick annotation, so the switch picks the action by
        // the id of the clicked view.
        switch (view.getId()) {
            case R.id.moveToNetwork:
                //openNetworkActivity
                Intent networkIntent = new Intent(getActivity(), NewNetworkActivity.class);
                startActivity(networkIntent);
                break;
            case R.id.viewToSeeLayout:
                //goToVideo Page.
                viewPager.setCurrentItem(2);
                break;
        }
    }

    private void getVideoRemains() {
        // The ad-count spinner stays up until one of the callbacks below hides it on success, on
        // an error status or on a transport failure.
        currentAdd.setVisibility(View.VISIBLE);
        Call<VideoRemains> videoRemainsCall = apiInterface.videoToView(myPrefs.getAuthToken());
        videoRemainsCall.enqueue(new Callback<VideoRemains>() {
            @Override
            public void onResponse(Response<VideoRemains> response, Retrofit retrofit) {

                if (response.isSuccess()) {
                    setWatchedVideo(response);
                    currentAdd.setVisibility(View.GONE);
                    viewToSee.setVisibility(View.VISIBLE);

                } else {
                    int statusCode = response.code();
                    currentAdd.setVisibility(View.GONE);
                    viewToSee.setVisibility(View.VISIBLE);
                    viewToSee.setText("Today's Ads " + myPrefs.getRemainVideo());
                    // On an error status the saved count is shown and the HTTP code goes to
                    // utilHandler.newUser.
                    utilHandler.newUser(statusCode);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                currentAdd.setVisibility(View.GONE);
                viewToSee.setVisibility(View.VISIBLE);
                viewToSee.setText("Today's Ads " +myPrefs.getRemainVideo());
            }
        });
    }

    private void setWatchedVideo(Response<VideoRemains> response) {
        if (response != null) {
            VideoRemains videoRemains = response.body();
            // Only a body whose error field is the string "false" is used. The count arrives as a
            // string and is shown and logged before Integer.parseInt stores it, so a non-numeric
            // value shows on screen but throws NumberFormatException before reaching preferences.
            if ("false".equals(videoRemains.getError())) {

                if (videoRemains.getObject() != null) {
                    String remainsVideo = videoRemains.getObject();
                    viewToSee.setText("Today's Ads " + remainsVideo);
                    Logger.LogError("todayvideo", remainsVideo + "");
                    myPrefs.setRemainVideo(Integer.parseInt(remainsVideo));
                }
            }
        }
    }

    //Get API list and set on the recycler view
    public void notificationCall() {
        // A fresh empty list is set before the fetch, so setUserVisibleHint treats the list as
        // empty until a server result arrives. Orientation 1 in LinearLayoutManager is vertical
        // and false keeps the normal item order.
        notifyArray = new ArrayList<>();
        notificationList.setLayoutManager(new LinearLayoutManager(mContext, 1, false));
        checkCall();
    }

    private void checkCall() {
        if (ConnectionCheck.isConnectionAvailable(mContext)) {
            getNotificationList();
        } else {
            ArrayList<ApiNotify> dataNotifyArray = dataBaseCurdOperation.getNotifyList();
            addingItemList(dataNotifyArray);
        }
    }


    private void getNotificationList() {
        Call<NotificationApi> notificationApiCall = apiInterface.notificationList(myPrefs.getAuthToken());
        notificationApiCall.enqueue(new Callback<NotificationApi>() {
            @Override
            public void onResponse(Response<NotificationApi> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    // The stored rows are deleted before getNotification refills them, so the
                    // database mirrors the latest server list. If that body reports an error, the
                    // store stays empty and the rows on screen are left as they were.
                    dataBaseCurdOperation.deleteNotifyList();
                    getNotification(response);
                } else {
                    // When the server returns an error status or the request fails, the stored
                    // rows are shown again so the screen keeps its last known list.
                    addingItemList(dataBaseCurdOperation.getNotifyList());
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                addingItemList(dataBaseCurdOperation.getNotifyList());
                Toast.makeText(mContext, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getNotification(Response<NotificationApi> response) {
        Logger.LogError("GetList", response.body().toString());
        NotificationApi notificationApi = response.body();
        if (!notificationApi.isError()) {
            //isError return false
            notifyArray = notificationApi.getObject();
            Logger.LogError("NotifyCount", notifyArray.size() + "");
            // Every item is written to the database one at a time before the list is displayed,
            // which is what lets later offline and onResume loads show it.
            for (int incr = 0; incr < notifyArray.size(); incr++) {
                ApiNotify apiNotify = notifyArray.get(incr);
                dataBaseCurdOperation.insertNotifyList(apiNotify);
            }
            addingItemList(notifyArray);
        }
    }

    private void addingItemList(ArrayList<ApiNotify> notifyArray) {
        // With an empty list only the empty-state view is made visible; the RecyclerView is not
        // hidden, so rows from an earlier load can stay under it.
        if (notifyArray.size() == 0) {
            noNotification.setVisibility(View.VISIBLE);
        } else {
            // Sorts the passed list in place with ApiNotify.nameComparator, so the caller's list
            // (the notifyArray field or a database result) is reordered too.
            Collections.sort(notifyArray, ApiNotify.nameComparator);
            notificationAdapter = new NotificationAdapter(mContext, notifyArray, viewPager, onViewClickListner);
            // A new adapter is built every time; it is attached only if the bound RecyclerView is
            // still present.
            if (notificationList != null) {
                noNotification.setVisibility(View.GONE);
                notificationList.setVisibility(View.VISIBLE);
                notificationList.setAdapter(notificationAdapter);
                notificationAdapter.notifyDataSetChanged();
            }
        }
    }

    private void networkTreeValues() {
        // Like getVideoRemains, the amount spinner is hidden in all three outcomes, and the error
        // and failure paths fall back to the amount saved by fetchValues.
        moneyProgress.setVisibility(View.VISIBLE);
        Call<NetworkTreeBeans> treePojoCall = apiInterface.networkValues(myPrefs.getAuthToken());
        treePojoCall.enqueue(new Callback<NetworkTreeBeans>() {
            @Override
            public void onResponse(Response<NetworkTreeBeans> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    amountAvail.setVisibility(View.VISIBLE);
                    moneyProgress.setVisibility(View.GONE);
                    fetchValues(response);
                    Logger.LogError("successFetch", "success");
                } else {
                    Log.e("UserAmount", myPrefs.getUserAmount());
                    amountAvail.setVisibility(View.VISIBLE);
                    amountAvail.setText(myPrefs.getUserAmount());
                    moneyProgress.setVisibility(View.GONE);
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                moneyProgress.setVisibility(View.GONE);
                amountAvail.setVisibility(View.VISIBLE);
                amountAvail.setText(myPrefs.getUserAmount());
                Log.e("UserAmount", myPrefs.getUserAmount());
                // The toast is wrapped because the callback can arrive when the context no longer
                // suits showing one; any exception is only logged.
                try {
                    Toast.makeText(mContext, R.string.failed_connection, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Logger.LogError("NotificationFragment", "Cause: " + e.getCause());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be assigned before initViews, because every helper built there is given mContext.
        mContext = getActivity();
        initViews();
    }

    private void fetchValues(Response<NetworkTreeBeans> response) {
        if (response != null) {
            NetworkTreeBeans networkTreePojo = response.body();
            Logger.LogError("MYNETWORKRESPONSE", response.body().toString());
            boolean isError = networkTreePojo.isError();
            networkTreePojo.getMessage();
            // Nothing is updated unless the body reports no error and carries an inner object; in
            // that case the text already shown stays.
            if (!isError) {
                //isError return false
                NetworkTreeInner networkTreeInner = networkTreePojo.getObject();
                if (networkTreeInner != null) {
                    double amtAvail = networkTreeInner.getTotalAmtAvilable();
                    int totalVideoView = networkTreeInner.getTotalCompleteVideoView();
                    boolean networkStatus = networkTreeInner.isNetworkStatus();
                    Logger.LogError("status", networkStatus + "");
                    myPrefs.setConnected(networkStatus);
                    int totalImageView = networkTreeInner.getTotalImageView();
                    int totalViews = totalVideoView + totalImageView;
                    // A zero balance gets its own text because concatenating the double would show
                    // " Rs. 0.0"; any other value is shown as is, e.g. 12.5 becomes " Rs. 12.5".
                    // The same string is saved so the offline path can show it.
                    if (amtAvail == 0.0) {
                        amountAvail.setText(" Rs. 0");
                        myPrefs.setUserAmount(" Rs. 0");
                    } else {
                        amountAvail.setText(" Rs. " + amtAvail);
                        myPrefs.setUserAmount(" Rs. " + amtAvail);
                    }
                    fetchOtherValues(networkTreeInner);
                }
            }
        }
    }

    /**
     * Copies the profile fields from the response's user object into preferences, so other screens
     * can read them without a request.
     */
    private void fetchOtherValues(NetworkTreeInner networkTreeInner) {
        myPrefs.setRefferalId(networkTreeInner.getReferralId());
        myPrefs.setFullName(networkTreeInner.getUserObject().getName());
        myPrefs.setMobileNumber(networkTreeInner.getUserObject().getPhonenumber());
        myPrefs.setEmailId(networkTreeInner.getUserObject().getEmail());
        myPrefs.setBirthday(networkTreeInner.getUserObject().getDate_of_birth());
        myPrefs.setGender(networkTreeInner.getUserObject().getGender());
        myPrefs.setReadRecipient(networkTreeInner.getUserObject().isRead_recepit_status());
        myPrefs.setShowProfile(networkTreeInner.getUserObject().isView_profile_status());
        myPrefs.setNotifyCheck(networkTreeInner.getUserObject().isNotification_status());
        myPrefs.setLastSeenCheck(networkTreeInner.getUserObject().isLast_seen_status());
        myPrefs.setProfilePic(networkTreeInner.getUserObject().getImage_url());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, after onActivityCreated on first display, so the
        // ad count and cached list are redrawn from storage even when no request is made.
        viewToSee.setText("Today's Ads " + myPrefs.getRemainVideo());
        // The coach mark is shown while the stored flag is true; hideCoachMarkScreeen clears it on
        // the first tap, so it appears until dismissed once.
        if (myPrefs.getHomeCoachmarks()) {
            showCoachMarkScreen();
        }

        //get offline notification list from db.
        if (dataBaseCurdOperation.getNotifyList().size() != 0) {
            ArrayList<ApiNotify> dataNotifyArray = dataBaseCurdOperation.getNotifyList();
            addingItemList(dataNotifyArray);
        }
    }

    private void hideCoachMarkScreeen() {
        coachmarksHome.setVisibility(View.GONE);
        // Clearing the flag is what stops onResume from showing the overlay again.
        myPrefs.setHomeCoachmarks(false);
    }

    private void showCoachMarkScreen() {
        coachmarksHome.setVisibility(View.VISIBLE);
        // The whole overlay is the tap target, so a tap anywhere on it dismisses it.
        coachmarksHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCoachMarkScreeen();
            }
        });
    }
}
