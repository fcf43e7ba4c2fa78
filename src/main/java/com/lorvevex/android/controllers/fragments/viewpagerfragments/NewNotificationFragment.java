/*
 * Shows the home tab's notification list, today's ad count and the available balance, loading them
 * from a home API call and falling back to stored values. Once the activity is created, initViews
 * builds the helpers and calls homeCall. homeCall shows "Fetching..." and, after three seconds,
 * sends the request. A successful response writes the ad count, balance, profile and location into
 * MyPrefs, stores each notification in the database and lists them. Each of the four failure
 * outcomes redisplays the stored count and amount and lists the notifications cached in the
 * database. The refresh menu item runs homeCall again. onResume redisplays the stored values and
 * may show a coach-mark overlay.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.adapter.draweradapter.NotificationAdapter;
import com.lorvevex.android.beans.HomeBeans;
import com.lorvevex.android.beans.HomeInner;
import com.lorvevex.android.beans.UserCallHome;
import com.lorvevex.android.beans.UserHomeInnerObject;
import com.lorvevex.android.beans.home.ApiNotify;
import com.lorvevex.android.beans.tube.HomeLocation;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.NewNetworkActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewNotificationFragment extends Fragment {

    /**
     * These bound views are assigned by ButterKnife.bind in onCreateView, so they are set before
     * onActivityCreated calls initViews; they must stay non-private for the binder to write them.
     */
    @Bind(R.id.notification_list)
    RecyclerView notificationList;
    @Bind(R.id.amountAvail)
    TextView amountAvail;
    @Bind(R.id.noNotification)
    LinearLayout noNotification;
    @Bind(R.id.viewToSeeLayout)
    LinearLayout viewToSeeLayout;
    @Bind(R.id.rel_coach_mark_home)
    RelativeLayout coachmarksHome;
    @Bind(R.id.viewToSee)
    TextView viewToSee;
    @Bind(R.id.moveToNetwork)
    LinearLayout moveToNetwork;

    Context mContext;
    UtilHandler utilHandler;
    DataBaseCurdOperation dataBaseCurdOperation;
    ApiResponse apiResponse;
    MyPrefs myPrefs;
    /**
     * Each non-empty addingItemList call replaces it.
     */
    public NotificationAdapter notificationAdapter = null;
    /**
     * Static, so every instance of this fragment shares one flag, and the most recent
     * setUserVisibleHint call on any instance decides its value.
     */
    private static boolean iAmVisible;
    /**
     * Null until initViews sets it to an empty list; only responseHandling replaces it with server
     * data. The fallback paths pass the cached list as a parameter, so after a failed call this
     * field stays empty.
     */
    ArrayList<ApiNotify> notifyArray;
    ViewPager viewPager;
    OnViewClickListner onViewClickListner;
    private Handler handler;

    public NewNotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onPrepareOptionsMenu and onOptionsItemSelected are never
        // called, and the refresh item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context must be stored before initViews, because MyPrefs and DataBaseCurdOperation
        // are built from it.
        mContext = getActivity();
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        iAmVisible = isVisibleToUser;
        // The pager can call this before initViews has run, while notifyArray is still null, so
        // the null check comes first. The app bar is expanded only when this tab becomes visible
        // with an empty list.
        if (iAmVisible && notifyArray != null && notifyArray.size() == 0)
            DrawerActivity.appBarLayout.setExpanded(true);
    }

    private void initViews() {

        myPrefs = new MyPrefs(mContext);
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        utilHandler = new UtilHandler(getActivity());
        apiResponse = new ApiResponse(getActivity());
        handler = new Handler();
        // The pager is looked up in the activity's layout, not the fragment's, and is later used
        // to switch tabs and is passed to the adapter.
        viewPager = (ViewPager) getActivity().findViewById(R.id.pagerViews);
        notifyArray = new ArrayList<>();

        // The layout manager is attached before any adapter is set; a RecyclerView without one
        // lays out no items.
        notificationList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        homeCall();
    }

    //*****************************************
    //*********** API Hitting Process *********
    //*****************************************

    private void homeCall() {
        apiHitStarts();
        // The Handler is created on the main thread, so runnableApiCall runs there three seconds
        // later. Each refresh tap posts its own delayed call, so several quick taps send several
        // requests.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runnableApiCall();
            }
        }, 3000);
    }

    private void runnableApiCall() {
        // Each of the four callbacks ends by filling the list, either from the server data or from
        // the database cache.
        apiResponse.apiResponseCallBack(new ApiResponse.ApiResponseInterface() {
            @Override
            public void onSuccess(Response<HomeBeans> response) {
                HomeBeans homeBeans = response.body();
                Logger.LogError("responseHome", response.body().toString());
                // When isError() is true the stored values and cached notifications are shown.
                if (!homeBeans.isError()) {
                    responseHandling(homeBeans);
                } else {
                    apiFailed();
                    addingItemList(dataBaseCurdOperation.getNotifyList());
                }
            }

            @Override
            public void noSuccess(Response<HomeBeans> response) {
                apiFailed();
                // Notifications saved by earlier successful calls are shown in place of fresh
                // ones.
                ArrayList<ApiNotify> databaseArray = dataBaseCurdOperation.getNotifyList();
                addingItemList(databaseArray);
                utilHandler.newUser(response.code(), "User Home API");
            }

            @Override
            public void onFailure(String failure, Throwable t) {
                apiFailed();
                utilHandler.failedCaseEvent(getActivity(), "Failure Case", t,"User Home API");
                ArrayList<ApiNotify> databaseArray = dataBaseCurdOperation.getNotifyList();
                addingItemList(databaseArray);
            }

            @Override
            public void noInternet(boolean isInternetAvailable) {
                apiFailed();
                ArrayList<ApiNotify> databaseArray = dataBaseCurdOperation.getNotifyList();
                addingItemList(databaseArray);
                Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * api not successfull....
     */
    private void apiFailed() {
        // These stored values come from the last successful responseHandling and userAmount, and
        // they replace the "Fetching..." placeholders.
        viewToSee.setText("Today's Ads " + myPrefs.getRemainVideo());
        amountAvail.setText(" Rs. " + Float.toString(myPrefs.getUserAmount()));
    }

    /**
     * show data fetching on views....
     */
    private void apiHitStarts() {

        // These placeholders stay until apiFailed or responseHandling overwrites them.
        viewToSee.setText("Fetching...");
        amountAvail.setText("Fetching...");
    }

    /**
     * @param homeBeans all checked case after getting responses from api...
     */
    private void responseHandling(HomeBeans homeBeans) {

        //******* setting response views *********
        HomeInner homeInner = homeBeans.getObject();
        int mediaCount = homeInner.getNewMediaCount();
        viewToSee.setText("Today's Ads " + mediaCount);
        // The count is stored so that apiFailed and onResume can show the last known value.
        myPrefs.setRemainVideo(mediaCount);


        UserCallHome userCallHome = homeInner.getUserHome();
        float amountAvailValue = userCallHome.getTotalAmtAvilable();
        Logger.LogError("homebeans ", homeBeans.toString());

        userAmount(amountAvailValue);

        //***** Referral ***********
        Logger.LogError("REfferalIdddd", "" + userCallHome.getReferralId());
        utilHandler.handlingReffreal(userCallHome.getReferralId(), null);

        boolean networkStatus = userCallHome.isNetworkStatus();
        // The network status is stored in MyPrefs; this class never reads it back.
        myPrefs.setConnected(networkStatus);

        //********** user object details ********************
        UserHomeInnerObject userHomeInnerObject = userCallHome.getUserObject();
        //**************** set values ************************
        setValue(userHomeInnerObject);

        notifyArray = homeInner.getNotificatons();
        // Every server notification is written to the database before the list is shown, so the
        // next failed call can show it from the cache.
        for (int incr = 0; incr < notifyArray.size(); incr++) {
            ApiNotify apiNotify = notifyArray.get(incr);
            dataBaseCurdOperation.insertNotifyList(apiNotify);
        }

        addingItemList(notifyArray);
    }

    /**
     * A zero amount shows the stored amount. A positive amount is shown and stored, also when it is
     * below the stored one (after a payout). A negative amount changes nothing.
     */
    private void userAmount(float amountAvailValue) {
        // A float compared with 0.0 is widened to double, so both tests match the same values,
        // including -0f. For example, 12.5f shows " Rs. 12.5" and is stored, 0f shows the stored
        // amount, and -1f matches neither branch, so "Fetching..." from apiHitStarts stays on
        // screen.
        if ((amountAvailValue == 0) || (amountAvailValue == 0.0)) {
            amountAvail.setText(" Rs. " + Float.toString(myPrefs.getUserAmount()));
        } else if (amountAvailValue > 0) {
            amountAvail.setText(" Rs. " + Float.toString(amountAvailValue));
            myPrefs.setUserAmount(amountAvailValue);
        }
    }

    private void addingItemList(ArrayList<ApiNotify> notifyArray) {
        // An empty list only reveals the empty-state view; any adapter and list visibility set
        // earlier stay as they were.
        if (notifyArray.size() == 0) {
            noNotification.setVisibility(View.VISIBLE);
        } else {
            // The sort reorders the caller's list in place, so the notifyArray field passed in
            // from responseHandling ends up sorted too.
            Collections.sort(notifyArray, ApiNotify.nameComparator);
            notificationAdapter = new NotificationAdapter(mContext, notifyArray, viewPager, onViewClickListner);
            // When the bound list view is null, the new adapter is still stored in the field but
            // nothing is shown.
            if (notificationList != null) {

                noNotification.setVisibility(View.GONE);
                notificationList.setVisibility(View.VISIBLE);
                notificationList.setAdapter(notificationAdapter);
                notificationAdapter.notifyDataSetChanged();
            }
        }
    }


    private void setValue(UserHomeInnerObject userHomeInnerObject) {
        // The profile fields are copied into MyPrefs unchecked, so a null from the server
        // overwrites the stored value.
        myPrefs.setFullName(userHomeInnerObject.getName());
        myPrefs.setGender(userHomeInnerObject.getGender());
        myPrefs.setMobileNumber(userHomeInnerObject.getPhonenumber());
        myPrefs.setEmailId(userHomeInnerObject.getEmail());
        myPrefs.setProfilePic(userHomeInnerObject.getImage_url());

        /*Location Part*/
        setLocation(userHomeInnerObject.getLocation());
    }

    private void setLocation(HomeLocation homeLocation) {

        myPrefs.setCityName(homeLocation.getCity());
        myPrefs.setLatitude(String.valueOf(homeLocation.getLatitude()));
        myPrefs.setLongitude(String.valueOf(homeLocation.getLongitude()));
        // The null check must come first so that equalsIgnoreCase is never called on null. For
        // example, "N/A", "n/a" or "" leave the previously stored pincode in place, while "560001"
        // replaces it.
        if (homeLocation.getPincode() != null && !homeLocation.getPincode().equalsIgnoreCase("N/A") && !homeLocation.getPincode().isEmpty()) {
            myPrefs.setPincode(homeLocation.getPincode());
        }
        Log.d("homelocationis", "location " + homeLocation.getPincode());
        Log.d("homelocationis", "location " + myPrefs.getMobileNumber());
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs on every menu preparation; without this check, the refresh
        // item would be inflated again each time.
        if (menu.findItem(R.id.action_refresh) == null)
            getActivity().getMenuInflater().inflate(R.menu.home_refresh, menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // A refresh repeats the whole sequence: the placeholders, the three-second delay and
            // the request. The super result is returned, so the tap is not reported as consumed
            // here.
            homeCall();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.viewToSeeLayout, R.id.moveToNetwork})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewToSeeLayout:
                // Index 2 is the pager's third page.
                viewPager.setCurrentItem(2);
                break;
            case R.id.moveToNetwork:
                Intent networkIntent = new Intent(getActivity(), NewNetworkActivity.class);
                startActivity(networkIntent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay keeps reappearing on each resume until a tap on it runs
        // hideCoachMarkScreeen, which clears the flag.
        if (myPrefs.getHomeCoachmarks())
            showCoachMarkScreen();
        // onResume follows onActivityCreated, so these stored values overwrite the "Fetching..."
        // text that homeCall set, while the delayed request is still pending.
        viewToSee.setText("Today's Ads " + myPrefs.getRemainVideo());
        amountAvail.setText(" Rs. " + Float.toString(myPrefs.getUserAmount()));
    }

    private void hideCoachMarkScreeen() {
        coachmarksHome.setVisibility(View.GONE);
        myPrefs.setHomeCoachmarks(false);
    }

    private void showCoachMarkScreen() {
        coachmarksHome.setVisibility(View.VISIBLE);
        // Each resume sets a new listener, which replaces the previous one, so one tap both hides
        // the overlay and clears the flag.
        coachmarksHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCoachMarkScreeen();
            }
        });
    }
}
