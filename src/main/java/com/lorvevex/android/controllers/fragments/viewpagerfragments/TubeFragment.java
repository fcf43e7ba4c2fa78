/*
 * Shows a list of advertisements in a RecyclerView, loading it from the server when a connection
 * is available and otherwise from the local database cache. Setup runs from onActivityCreated
 * through initViews, which reads the location once and then starts the first load; the refresh
 * button, resume checks and a preference flag all re-enter through fetchServerTubeList. A
 * successful response replaces the cache and rebuilds the adapter, while error codes, failures and
 * offline states fall back to the cached list or to a filler image with a message. Tapping a row
 * opens NewPlayvideoActivity with that row's fields in a Bundle and, for non-image types, also
 * reports a started-watching event with the stored location.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevex.android.R;
import com.lorvevex.android.adapter.draweradapter.TubeAdapter;
import com.lorvevex.android.beans.tube.moneymaking.StartedWatchingBeans;
import com.lorvevex.android.beans.tube.tubelistbeans.TubeArrayList;
import com.lorvevex.android.beans.tube.tubelistbeans.TubePojoList;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.subactivities.NewPlayvideoActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.location.GetLocation;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.network.eventbus.NetworkStateChanged;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.network.retrofithelpers.StartedWatchingCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TubeFragment extends Fragment {

    /**
     * Static, so every TubeFragment instance shares one value; it holds the last visibility hint
     * the pager gave.
     */
    private static boolean iAmVisible = false;
    @Bind(R.id.tubeList)
    RecyclerView tubeList;

    @Bind(R.id.tubeCoachMark)
    ImageView tubeCoachMark;
    @Bind(R.id.tubeProgress)
    ProgressBar tubeProgress;
    @Bind(R.id.noTubeElement)
    TextView noTubeElement;
    @Bind(R.id.fillerTube)
    ImageView fillerTube;
    @Bind(R.id.updatingText)
    TextView updatingText;
    TubeAdapter tubeAdapter;
    UtilHandler utilHandler;
    DataBaseCurdOperation dataBaseCurdOperation;
    MyPrefs myPrefs;
    private Context mContext;
    /**
     * False until the first videoListApi call, where hideProgress sets it; the callbacks hide
     * tubeProgress only once it is true, so a spinner that was never shown is left alone.
     */
    boolean makeCall = false;
    Handler handler;
    GetLocation getLocation;
    ApiInterface apiInterface;
    /**
     * Built by urListners just before each adapter is created, so the adapter receives a listener
     * bound to the same list it shows.
     */
    OnViewClickListner onViewClickListner;
    StartedWatchingCall startedWatchingCall;
    ArrayList<TubeArrayList> tubeArray;
    /**
     * Replaced in the constructor by EventBus.getDefault(), so register in onCreate and unregister
     * in onDetach act on the shared default bus that delivers NetworkStateChanged.
     */
    EventBus eventBus = new EventBus();


    public TubeFragment() {
        eventBus = EventBus.getDefault();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to be called, which adds the refresh item.
        setHasOptionsMenu(true);
        // Registration happens before the views exist and lasts until onDetach, so events can
        // arrive while views are unbound; onInternetConnectedEvent guards for that.
        eventBus.register(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tube_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        iAmVisible = isVisibleToUser;
        if (iAmVisible) {
            // Only the becoming-visible case acts; hiding the page leaves the activity's shared
            // app bar as it is.
            DrawerActivity.appBarLayout.setExpanded(true);
        }
    }


    @Subscribe
    public void onInternetConnectedEvent(NetworkStateChanged networkStateChanged) {
        // dataBaseCurdOperation is set only in initViews and fillerTube is nulled by unbind, so
        // events that arrive before setup or after onDestroyView are ignored.
        if (dataBaseCurdOperation == null || fillerTube == null) {
            return;
        }
        ArrayList<TubeArrayList> databaseArray = dataBaseCurdOperation.getTubeList();
        if (networkStateChanged.isInternetConnected()) {
            // Only an empty cache changes the screen; with cached items the list already shown
            // stays, whichever way the connection changed.
            if (databaseArray.size() == 0) {
                fillerTube.setVisibility(View.VISIBLE);
                noTubeElement.setText("No Adv for you");
                fillerTube.setBackground(getResources().getDrawable(R.drawable.no_video_image));
            }
        } else {
            if (databaseArray.size() == 0) {
                fillerTube.setVisibility(View.VISIBLE);
                noTubeElement.setText("No Internet Connection");
                fillerTube.setBackground(getResources().getDrawable(R.drawable.no_internet));
            }
        }

    }

    //Called Whenever Activity Created
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set before initViews, since the helpers built there, the connection
        // check and the adapter all take it.
        mContext = getActivity();
        initViews();
    }


    //Called Whenever Views created
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //Function Define to initialze the views in FRaGMENT
    private void initViews() {
        myPrefs = new MyPrefs(mContext);
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utilHandler = new UtilHandler(getActivity());
        handler = new Handler();
        tubeList.setNestedScrollingEnabled(false);
        // Location is read once here, before the first load, and is what startedWatching later
        // sends; it is not read again afterwards.
        locationFetch();
        initRecyclerView();
    }

    private void videoListApi() {
        // On the first call hideProgress shows the spinner and sets makeCall; on later calls from
        // refresh or resume it hides the spinner at once, leaving updatingText as the only
        // progress sign.
        hideProgress();
        updatingText.setVisibility(View.VISIBLE);
        Call<TubePojoList> tubeListApi = apiInterface.
                listOfVideos(0, 0, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());

        tubeListApi.enqueue(new Callback<TubePojoList>() {
            @Override
            public void onResponse(Call<TubePojoList> call, Response<TubePojoList> response) {

                // Any HTTP success goes to videoCall; a non-2xx code here and a transport failure
                // in onFailure both fall back to the cached list through noDataOrFailedResponse.
                if (response.isSuccessful()) {
                    // Views are null-checked because the response can arrive after onDestroyView
                    // has unbound them.
                    if (updatingText != null) {
                        updatingText.setVisibility(View.GONE);
                    }
                    if (makeCall && tubeProgress != null) {
                        tubeProgress.setVisibility(View.GONE);
                    }
                    if (response != null) {
                        videoCall(response);
                    }
                } else {
                    noDataOrFailedResponse(dataBaseCurdOperation.getTubeList());
                    utilHandler.newUser(response.code(), "Video List API");
                }

            }

            @Override
            public void onFailure(Call<TubePojoList> call, Throwable t) {
                noDataOrFailedResponse(dataBaseCurdOperation.getTubeList());
                utilHandler.failedCaseEvent(getActivity(), "Failed Case", t, "Video List API");
                if (mContext != null) {
                }
            }
        });
    }


    private void hideProgress() {
        if (!makeCall) {
            tubeProgress.setVisibility(View.VISIBLE);
            makeCall = true;
            Logger.LogError("heyy", "" + makeCall);
        } else {
            tubeProgress.setVisibility(View.GONE);
            noTubeElement.setText(getResources().getString(R.string.no_video));
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with register in onCreate; until this runs, the default bus keeps a reference to
        // this fragment and delivers events to it.
        eventBus.unregister(this);
    }

    //inti recyclerview
    private void initRecyclerView() {
        // Starts empty; videoCall replaces it with the server list.
        tubeArray = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.VERTICAL, false);
        // Loading starts only after the layout manager is set, so the adapter set later always has
        // one.
        tubeList.setLayoutManager(linearLayoutManager);
        //Function to fetch data from server
        fetchServerTubeList();
    }


    private void fetchServerTubeList() {
        // Chooses the source by connectivity: online goes to the server, offline shows the cache
        // right away.
        if (NetworkUtilities.isConnectionAvailable(mContext)) {
            videoListApi();
        } else {
            // With no network callback to hide updatingText, a new Handler on the calling thread
            // hides it after one second.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (updatingText != null) {
                        updatingText.setVisibility(View.GONE);
                    }
                }
            }, 1000);
            ArrayList<TubeArrayList> databaseArray = dataBaseCurdOperation.getTubeList();
            dataChanges(databaseArray);
        }
    }

    private void dataChanges(ArrayList<TubeArrayList> databaseArray) {
        // Example: with 3 cached items the filler is first made visible, then tubeDataInflation
        // reaches addItemToTube, which hides it and shows the list; with 0 items the no-internet
        // image and text stay.
        if (databaseArray.size() > 0) {
            fillerTube.setVisibility(View.VISIBLE);
            noTubeElement.setText("No Ads for you");
            fillerTube.setBackground(getResources().getDrawable(R.drawable.no_video_image));
            tubeDataInflation(databaseArray);
        } else {
            fillerTube.setVisibility(View.VISIBLE);
            noTubeElement.setText("No Internet Connection");
            fillerTube.setBackground(getResources().getDrawable(R.drawable.no_internet));
        }
    }

    private void noDataOrFailedResponse(ArrayList<TubeArrayList> databaseArray) {
        if (updatingText != null) {
            updatingText.setVisibility(View.GONE);
        }
        // Same check as the success path: the spinner is hidden only if it was shown.
        if (makeCall && tubeProgress != null) {
            tubeProgress.setVisibility(View.GONE);
        }
        // Example: a 500 response with 4 cached items still shows those 4; with an empty cache,
        // tubeDataInflation shows the no-video filler instead.
        tubeDataInflation(databaseArray);
    }


    private void tubeDataInflation(ArrayList<TubeArrayList> databaseArray) {
        // A null list leaves the screen unchanged.
        if (databaseArray != null) {
            if (databaseArray.size() > 0) {
                Logger.LogError("ItsOnCLick", "databaseArray");
                addItemToTube(databaseArray);
            } else {
                // This check also covers the unbound state, since unbind nulls all bound views
                // together.
                if (tubeList != null) {
                    tubeList.setVisibility(View.GONE);
                    noTubeElement.setText(getResources().getString(R.string.no_video));
                    noTubeElement.setVisibility(View.VISIBLE);
                    fillerTube.setBackground(getResources().getDrawable(R.drawable.no_video_image));
                    fillerTube.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //Handles the video list response
    private void videoCall(Response<TubePojoList> response) {
        // The cache is cleared only when the body reports no error.
        TubePojoList tubePojoList = response.body();
        // If isError is true, the cache and the list stay as they were.
        boolean isError = tubePojoList.isError();
        if (!isError) {
            // The old cache is deleted before any insert, so after an empty server list the cache
            // is empty too, and a later offline start shows the no-internet filler.
            dataBaseCurdOperation.deleteTubeList();
            tubeArray = tubePojoList.getObject();
            if (tubeList != null) {
                if (tubeArray.size() == 0) {
                    tubeList.setVisibility(View.GONE);
                    noTubeElement.setVisibility(View.VISIBLE);
                    noTubeElement.setText(getResources().getString(R.string.no_video));
                    fillerTube.setVisibility(View.VISIBLE);
                    fillerTube.setBackground(getResources().getDrawable(R.drawable.no_video_image));
                } else {

                    // Counts entries whose getNewAdvertisement is "true", ignoring case, and
                    // stores the count after the loop, so no new entry stores 0.
                    int count = 0;
                    // Example: entries with newAdvertisement "true", "TRUE" and null give a count
                    // of 2; null entries are skipped before the comparison.
                    for (int i = 0; i < tubeArray.size(); i++) {
                        if (tubeArray.get(i).getNewAdvertisement() != null) {
                            if ("true".equalsIgnoreCase(tubeArray.get(i).getNewAdvertisement())) {
                                count++;
                                Logger.LogError("MyCount", "" + count);
                            }
                        }
                    }
                    myPrefs.setRemainVideo(count);
                    tubeList.setVisibility(View.VISIBLE);
                    noTubeElement.setVisibility(View.INVISIBLE);
                    noTubeElement.setText(getResources().getString(R.string.no_video));
                    fillerTube.setBackground(getResources().getDrawable(R.drawable.no_video_image));
                    fillerTube.setVisibility(View.INVISIBLE);
                    // The cache gets the new list before the adapter is built, so a later offline
                    // start or failed call shows these same items.
                    insertVideos(tubeArray);
                    addItemToTube(tubeArray);
                }
            }
        }
    }

    private void deleteOldComment(ArrayList<TubeArrayList> tubeArray) {
        for (int i = 0; i < tubeArray.size(); i++) {
            //getting EntryID
            String newDate = dataBaseCurdOperation.
                    getAllCommentFromTheDatabase(tubeArray.get(i).getEntry_id()).get(i).getDate();
            String commentDate = utilHandler.dateUTC(newDate);
            Logger.LogError("DATEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE", commentDate + "    " + newDate);
            Logger.LogError("CURRENTDATEEEE", "" + UtilHandler.getCurrentDate());
            if (!UtilHandler.getCurrentDate().equalsIgnoreCase(commentDate)) {
                Logger.LogError("YESSS", "SIMILAR");
                dataBaseCurdOperation.deleteOldCommentDatabase();
            }
        }
    }

    private void insertVideos(ArrayList<TubeArrayList> tubeArray) {
        // Called only from videoCall, right after deleteTubeList, so the inserts start from an
        // empty cache.
        for (int i = 0; i < tubeArray.size(); i++) {
            TubeArrayList tubeArrayList = tubeArray.get(i);
            dataBaseCurdOperation.insertTubeItem(tubeArrayList);
        }
        dataBaseCurdOperation.updateTubeList(tubeArray);
    }

    //Showing the videolist in the RecyclerView
    private void addItemToTube(final ArrayList<TubeArrayList> tubeArray) {

        //Add data to the List
        urListners(tubeArray);
        // urListners must run first because the adapter below receives the onViewClickListner
        // field as it is at that moment; a null list leaves the previous listener in place.
        if (tubeList != null) {
            if (tubeArray.size() != 0) {
                tubeList.setVisibility(View.VISIBLE);
                noTubeElement.setVisibility(View.INVISIBLE);
                fillerTube.setVisibility(View.INVISIBLE);
                // A new adapter is built on every load instead of updating the old one, so click
                // positions always index the list passed here.
                tubeAdapter = new TubeAdapter(mContext, tubeArray, onViewClickListner);
                tubeList.setAdapter(tubeAdapter);
                tubeAdapter.notifyDataSetChanged();
            } else {
                tubeList.setVisibility(View.GONE);
                noTubeElement.setVisibility(View.VISIBLE);
                fillerTube.setVisibility(View.VISIBLE);
            }
        }
    }

    //Listner for onClick event
    private void urListners(final ArrayList<TubeArrayList> tubeArray) {
        Logger.LogError("ItsOnCLick", "OnCLick");
        if (tubeArray != null) {
            onViewClickListner = new OnViewClickListner() {
                @Override
                public void setOnViewClickListner(View view, final int position) {
                    // The listener captures this call's list; any exception while handling a tap
                    // is swallowed, so a bad row does nothing.
                    try {
                        if (tubeArray.size() > 0) {
                            transferIntent(position, tubeArray);
                        }
                    } catch (Exception e) {

                    }
                }
            };
        }
    }

    //Sorting the tubeList According to the date
    private void sortingList(final ArrayList<TubeArrayList> tubeArray) {
        Collections.sort(tubeArray, new Comparator<TubeArrayList>() {
            @Override
            public int compare(TubeArrayList o1, TubeArrayList o2) {
                return o2.getSchedule().getStart_date().compareTo(o1.getSchedule().getStart_date());
            }
        });
    }

    //Location sent with the started-watching call
    double latitude, longitude;

    private void locationFetch() {
        getLocation = new GetLocation(mContext);
        // If location cannot be read, latitude and longitude keep their default 0.0 and
        // startedWatching sends "0.0" for both; the settings prompt is shown instead, and any
        // exception from it is ignored.
        if (getLocation.canGetLocation()) {
            latitude = getLocation.getLatitude();
            longitude = getLocation.getLongitude();
        } else {
            try {
                getLocation.showSettingsAlert();
            } catch (Exception e) {

            }
        }
    }

    ////Api call to keep track of user engagement
    private void startedWatching(String entry_id) {
        // transferIntent opens the player right after this call without checking its result; the
        // callbacks only log or pass errors to utilHandler.
        startedWatchingCall = new StartedWatchingCall(getActivity(), entry_id, String.valueOf(latitude), String.valueOf(longitude));
        startedWatchingCall.apiResponseCallBack(new StartedWatchingCall.StartedWatchingResponseInterface() {
            @Override
            public void onSuccess(Response<StartedWatchingBeans> response) {
                Logger.LogError("StartedWatchingVideo", "success");
            }

            @Override
            public void noSuccess(Response<StartedWatchingBeans> response) {
                Logger.LogError("StartedWatchingVideo", "notsuccess");
                utilHandler.newUser(response.code(), "User Started Watching Video API");
            }

            @Override
            public void onFailure(String failure, Throwable t) {
                utilHandler.failedCaseEvent(getActivity(), "Failed Case", t, "User Started Watching Video API");
                Logger.LogError("StartedWatchingVideo", "failure");
            }

            @Override
            public void noInternet(boolean isInternet) {

            }
        });
    }


    //onclick listner
    private void transferIntent(final int position, final ArrayList<TubeArrayList> tubeArray) {
        // Any exception, such as from a null advType or a null schedule, is logged and no screen
        // opens.
        try {
            //To know the ImageType
            String advType = tubeArray.get(position).getAdvType();
            String advName = tubeArray.get(position).getAdvName();
            String clientName = tubeArray.get(position).getClientName();
            String logo_image_url = tubeArray.get(position).getLogo_image_url();
            String entryId = tubeArray.get(position).getEntry_id();
            Logger.LogError("entryId", entryId);
            int numberOfLikes = tubeArray.get(position).getNumber_of_likes();
            String likeFlag = tubeArray.get(position).getLikeFlag();
            String description = tubeArray.get(position).getDescription();
            String postTime = tubeArray.get(position).getSchedule().getStart_date();
            String downloadedUrl = tubeArray.get(position).getVideoDownloadUrl();
            String newAdvertisment = tubeArray.get(position).getNewAdvertisement();
            String totalView = tubeArray.get(position).getNumber_of_times_complete_viewed();
            Logger.LogError("NewwwwVideooo", totalView);
            String clientPhonenumber = tubeArray.get(position).getClient_phonenumber();
            String clientUrl = tubeArray.get(position).getAdvert_url();

            String imageUrl;
            // Only the advType "Image", in any letter case, takes the image URL; every other type
            // uses the SMIL URL and also reports started-watching before the player opens.
            if (advType.equalsIgnoreCase("Image")) {
                imageUrl = tubeArray.get(position).getImageURL();
            } else {
                imageUrl = tubeArray.get(position).getSmilURL();
                //Start Watching Video
                startedWatching(tubeArray.get(position).getEntry_id());
            }
            sendingIntents(imageUrl, clientName, advName, advType, entryId, likeFlag, numberOfLikes,
                    description, logo_image_url, postTime, downloadedUrl, newAdvertisment, totalView, clientPhonenumber, clientUrl);
        } catch (Exception e) {
            Logger.LogError("TubeFragment", "transferIntent: " + e);
        }
    }

    private void sendingIntents(String imageUrl, String clientName, String advName, String advType, String entryId, String likeFlag,
                                int numberOfLikes, String description, String logo_image_url, String postTime,
                                String downloadedUrl, String newAdvertisment, String totalView, String clientPhoneNumber, String clientUrl) {
        System.gc();
        // The Bundle keys are what the player activity has to read; downloadedUrl is stored under
        // the key "downloadedUrls".
        final Intent playVideo = new Intent(mContext, NewPlayvideoActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("clientName", clientName);
        bundle.putString("advName", advName);
        bundle.putString("entryId", entryId);
        bundle.putString("advType", advType);
        bundle.putString("likeFlag", likeFlag);
        bundle.putInt("numberOfLikes", numberOfLikes);
        bundle.putString("description", description);
        bundle.putString("logo_image_url", logo_image_url);
        bundle.putString("postTime", postTime);
        bundle.putString("downloadedUrls", downloadedUrl);
        bundle.putString("newAdvertisment", newAdvertisment);
        bundle.putString("totalView", totalView);
        bundle.putString("clientPhoneNumber", clientPhoneNumber);
        bundle.putString("clientUrl", clientUrl);
        playVideo.putExtras(bundle);
        startActivity(playVideo);
    }


    //Called Whenever Views destroyed
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, which is why the network callbacks and event handlers
        // check views for null.
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any exception from resumeCalled is swallowed, so a failure there never breaks onResume.
        try {
            resumeCalled();
        } catch (Exception e) {

        }

    }

    //Refresh Button
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        //Inflating the home_refresh menu to the
        // OptionsItem Menu of the particular fragment
        if (menu.findItem(R.id.action_refresh) == null) {
            // The home_refresh menu is inflated only when action_refresh is missing, so repeated
            // prepare calls don't add a second refresh item.
            getActivity().getMenuInflater().inflate(R.menu.home_refresh, menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    //When Refresh button Hit fetch the list again
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_refresh) {
            // Refresh takes the same path as the first load, so offline it shows the cache and
            // online it calls the server; the event still goes on to super.
            fetchServerTubeList();
        }

        return super.onOptionsItemSelected(item);
    }

    // CoachMarks Screen One for Tube
    private void resumeCalled() {
        // Shown on every resume until a tap on the coach mark clears the preference.
        if (myPrefs.getTubeCoachmarks()) {
            showCoachMarkScreen();
        }
    /*
    * Refetch the video list when a call was requested through the preferences
    */
        if (myPrefs.isMakeTubeCall()) {
            fetchServerTubeList();
            // The flag is cleared once the fetch has started, so a set flag causes one refetch.
            myPrefs.setMakeTubeCall(false);
        }
        //first check for date if it browse the tube second  day
        if (dataBaseCurdOperation.getTubeList().size() != 0) {
            if (!dataBaseCurdOperation.getTubeList().get(0).getDownloadedDate().
                    equalsIgnoreCase(UtilHandler.getCurrentDate())) {
                fetchServerTubeList();
            }
        }

    }


    //Hide the TubeCoach marks Screen
    private void hideCoachMarkScreeen() {
        tubeCoachMark.setVisibility(View.GONE);
        // Saving false stops resumeCalled from showing the coach mark again.
        myPrefs.setTubeCoachmarks(false);
    }

    //Show the TubeCoachMarks Screen One
    private void showCoachMarkScreen() {
        Logger.LogError("ONCLICKLISTENER", "COACHMARKS");
        tubeCoachMark.setVisibility(View.VISIBLE);
        tubeCoachMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCoachMarkScreeen();
            }
        });
    }
}
