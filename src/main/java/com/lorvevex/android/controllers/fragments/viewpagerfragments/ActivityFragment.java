/*
 * Loads a list of tasks from the server, caches it in the local database and shows it in a
 * RecyclerView whose rows open websites or start Facebook and YouTube actions. apiActivityHits
 * picks the network call or the cache, and both end in inflateData, which builds a new adapter
 * around the listener from clickListen. Each confirmed action calls activityCompleteAPI with
 * currentActivityId, the id of the last tapped row, then reloads. YouTube actions need Google
 * sign-in first; a flag and currentPosition hold the request until PerformAsyntask has credentials
 * and replays it. onActivityResult routes sign-in, video-player and Facebook results.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeScopes;
import com.google.api.services.youtube.model.Comment;
import com.google.api.services.youtube.model.CommentSnippet;
import com.google.api.services.youtube.model.CommentThread;
import com.google.api.services.youtube.model.CommentThreadSnippet;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.Subscription;
import com.google.api.services.youtube.model.SubscriptionSnippet;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoGetRatingResponse;
import com.google.api.services.youtube.model.VideoListResponse;
import com.google.api.services.youtube.model.VideoStatistics;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.draweradapter.ActivityAdapter;
import com.lorvevex.android.beans.activitybeans.Activities;
import com.lorvevex.android.beans.activitybeans.ActivityBeans;
import com.lorvevex.android.beans.activitybeans.completionsuccess.SuccessActivityBeans;
import com.lorvevex.android.controllers.subactivities.YoutubePlayerPersonal;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.LinkedAccounts;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting.WebsiteActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.ActivityInterface;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.RecyclerItemClickListener;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.urlvalidator.UrlValidator;
import com.lorvevex.android.utilities.utilssupportclasses.MyViewBrowser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class for ActivityFragment
 */
public class ActivityFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Google account from the last successful sign-in; onActivityResult hands it to
     * PerformAsyntask, which turns it into mCredentials.
     */
    private Account mAuthorizedAccount;
    DataBaseCurdOperation dataBaseCurdOperation;
    /**
     * Credential used by the like, comment and subscribe tasks. It stays null until
     * PerformAsyntask finishes, and each YouTube entry point checks it together with the
     * YouTube-login preference before acting.
     */
    public GoogleAccountCredential mCredentials;
    MyPrefs myPrefs;
    GoogleApiClient mGoogleApiClient;
    GoogleSignInOptions gso;
    /**
     * Request code for the Google sign-in intent; onActivityResult matches it to read the sign-in
     * result. The video player uses the separate code 102.
     */
    private static final int RC_REQUEST_AUTH = 101;
    /**
     * Set when a YouTube comment needed sign-in first. PerformAsyntask reads it once credentials
     * exist, replays the comment for currentPosition and clears it; the like and subscribe flags
     * below work the same way.
     */
    private boolean YOUTUBE_COMMENT_AUTH_REQUEST = false;
    private boolean YOUTUBE_LIKE_AUTH_REQUEST = false;
    private boolean YOUTUBE_SUBSCRIBE_AUTH_REQUEST = false;
    /**
     * Static, and set to the hosting activity in onActivityCreated. initViews builds the prefs,
     * database helper and progress dialog from it, so it must be assigned before that call; toasts
     * and layout inflaters in the dialogs also use it.
     */
    static Context mContext;
    ApiInterface apiInterface;
    /**
     * Collects Facebook SDK results. onActivityResult forwards every result to it, and the share
     * button and adapter register shareCallback with it.
     */
    CallbackManager callbackManager;
    /**
     * One progress dialog shared by the Facebook Graph comment and activityCompleteAPI; each of
     * their callback branches dismisses it.
     */
    ProgressDialog progresDailogNew;
    @Bind(R.id.activityRecycler)
    RecyclerView activityRecycler;
    @Bind(R.id.noDataText)
    TextView noDataText;
    @Bind(R.id.noDataImage)
    ImageView noDataImage;
    @Bind(R.id.noDataLayout)
    RelativeLayout noDataLayout;
    UtilHandler utilHandler;
    private YouTubePlayer player;
    /**
     * Id sent to the completion API by every success path. It is set by the RecyclerView touch
     * listener and by the adapter's onItemClicked, not by the action handlers, and stays empty
     * until a row is tapped.
     */
    public String currentActivityId = "";
    VideoStatistics mVideoStatitics;
    PerformAsyntask task;
    /**
     * The list currently shown. Each inflateData call replaces it, and the Facebook and YouTube
     * handlers and the sign-in replay index into it by row position.
     */
    ArrayList<Activities> arrayActivity;
    ActivityAdapter activityAdapter;
    ActivityInterface onViewClickListner;
    LikeOperationAsyncTask likeOperationAsyncTask;
    CommentOpaertionAsyncTask commentOpaertionAsyncTask;
    SubscriptionOperationAsyncTask subscriptionOperationAsyncTask;
    /**
     * Kept as a field so the Facebook branch of onActivityResult can dismiss it after a confirmed
     * like.
     */
    Dialog likeDialog;
    Dialog commentDialog;
    AlertDialog alert;
    /**
     * Kept as a field so shareCallback.onSuccess can dismiss it.
     */
    Dialog shareDailog;
    /**
     * Row index of the pending YouTube like, comment or subscribe. It is set before the action
     * starts so PerformAsyntask can look the URL up again after sign-in.
     */
    int currentPosition;
    @Bind(R.id.updatingText)
    TextView updatingText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment take part in the options menu, so onPrepareOptionsMenu and
        // onOptionsItemSelected below are called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     *  Facebook like comment and share dialog results handling
     *
     *  @param postId
     *  @param b
     */
    private void processDialogResults(String postId, boolean b) {
       // b is true only for a cancelled share, because onCancel passes true and onSuccess passes
       // false; so a cancel never reaches the completion call.
       if(!b){
           showSuccessResponse(postId);
       }
    }

    /**
     * Success of facebook pop ups
     * @param postId
     */
    private void showSuccessResponse(String postId) {
        String screentText;
        // A share result with a post id marks the current task done. A result without one only
        // shows an error toast, and nothing is reported.
        if(postId!=null){
            activityCompleteAPI(currentActivityId);
        }else
        {
            screentText="Something went wrong";
            Toast.makeText(getActivity(),screentText, 0).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_fragment, container, false);
        // Binding has to follow inflation because it fills the @Bind fields from this view;
        // initRecycler later uses activityRecycler, and the load paths use the no-data and
        // updating views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Prepare runs every time the menu is prepared, so the refresh item is inflated only when
        // absent; otherwise another copy would be added on each pass.
        if (menu.findItem(R.id.action_refresh) == null)
            getActivity().getMenuInflater().inflate(R.menu.home_refresh, menu);
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // Refresh re-runs the same online-or-cache load used for the first display.
            apiActivityHits();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when initRecycler touches them.
        // mContext is stored first because initViews builds its helpers from it.
        mContext = getActivity();
        initViews();
    }

    /**
     * Init vew
     */
    private void initViews() {
        myPrefs = new MyPrefs(mContext);
        utilHandler = new UtilHandler(getActivity());
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        // The Facebook SDK is initialised before the CallbackManager and before any share or like
        // view is created.
        FacebookSdk.sdkInitialize(mContext.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // Built once here and reused for every Graph comment and completion call.
        progresDailogNew = new ProgressDialog(mContext);
        progresDailogNew.setMessage("Loading...");
        progresDailogNew.setCanceledOnTouchOutside(false);
        initRecycler();
    }
    /**
     * recyvlerview initialisation
     */
    private void initRecycler() {
        // Starts empty, so the touch listener's size check holds before the first load arrives.
        arrayActivity = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityRecycler.setLayoutManager(layoutManager);
        // Records the tapped row's id as currentActivityId. Positions at or beyond the list's size
        // are ignored, so a tap never indexes past the list.
        activityRecycler.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        Logger.LogDebug("posiotion","rec "+ position);
                        if(position<arrayActivity.size()) {
                            currentActivityId = arrayActivity.get(position).getActivity_id();
                            Logger.LogDebug("currentActivityId", "rec " + currentActivityId);
                        }

                    }
                })
        );
        // The first load happens here, once the recycler has its layout manager.
        apiActivityHits();
    }

    private void apiActivityHits() {
        // Offline, the cached rows are shown, the updating label is hidden and a no-internet toast
        // appears; nothing is sent to the server.
        if (NetworkUtilities.isConnectionAvailable(getActivity())) {
            activityAPI();
        } else {
            inflateData(dataBaseCurdOperation.getAllActivityList());
            updatingText.setVisibility(View.GONE);
            Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Api for the Activity
     */
    private void activityAPI() {
        // The updating label stays visible until the request returns; success, HTTP error and
        // failure each hide it.
        updatingText.setVisibility(View.VISIBLE);
        // Sends two fixed "0" arguments along with the stored auth token, the platform constant
        // and the device id. enqueue runs the request off the main thread, and Retrofit delivers
        // the callback back on it.
        Call<ActivityBeans> activityBeansCall = apiInterface.activityList("0","0", myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        activityBeansCall.enqueue(new Callback<ActivityBeans>() {
            @Override
            public void onResponse(Call<ActivityBeans> call, Response<ActivityBeans> response) {
                if (response.isSuccessful()) {
                    updatingText.setVisibility(View.GONE);
                    ActivityBeans activityBeans = response.body();
                    responseHandling(activityBeans);
                } else {
                    // A non-successful HTTP status falls back to the cached list and passes the
                    // status code to utilHandler.newUser.
                    inflateData(dataBaseCurdOperation.getAllActivityList());
                    updatingText.setVisibility(View.GONE);
                    utilHandler.newUser(response.code(), "Activity List API");
                }

            }

            @Override
            public void onFailure(Call<ActivityBeans> call, Throwable t) {
                // Network or conversion failures also fall back to the cached list before the
                // throwable is reported.
                inflateData(dataBaseCurdOperation.getAllActivityList());
                updatingText.setVisibility(View.GONE);
                utilHandler.failedCaseEvent(getActivity(), "Failure Case", t, "Activity List API");
            }
        });
    }

    /**
     * Respons hnadling & into data base
     *
     * @param activityBeans
     */
    private void responseHandling(ActivityBeans activityBeans) {
        // Three checks must all pass before anything changes: no error flag, a non-null object,
        // and its success flag. Any failure only toasts the server's message, leaving the shown
        // list and the database untouched. 0 is Toast.LENGTH_SHORT.
        if (!activityBeans.isError()) {
            if (activityBeans.getObject() != null) {
                if (activityBeans.getObject().isSuccess()) {
                    arrayActivity = activityBeans.getObject().getActivities();
                    Logger.LogError("arrayActivityyyyyyy", arrayActivity.toString());
                    // The cache is wiped and refilled from this response, so the database mirrors
                    // the last accepted server list. An empty list leaves the table empty and
                    // shows the no-data layout.
                    dataBaseCurdOperation.deleteActivityList();
                    inflateData(arrayActivity);
                    if (arrayActivity.size() != 0)
                        insertItemInDataBase(arrayActivity);
                } else {
                    Toast.makeText(mContext, activityBeans.getMessage(), 0).show();
                }
            } else {
                Toast.makeText(mContext, activityBeans.getMessage(), 0).show();
            }
        } else {
            Toast.makeText(mContext, activityBeans.getMessage(), 0).show();
        }
    }

    private void insertItemInDataBase(ArrayList<Activities> arrayActivity) {
        // Inserts rows one by one in list order without deduplication, relying on responseHandling
        // having cleared the table first.
        for (int i = 0; i < arrayActivity.size(); i++) {
            Activities activities = arrayActivity.get(i);
            dataBaseCurdOperation.insertActivityList(activities);
        }

    }

    /**
     * Inflate data with adapter & click listensers
     * @param arrayActivity
     */
    private void inflateData(ArrayList<Activities> arrayActivity) {
        Logger.LogError("arrayActivity", "" + arrayActivity.size());
        // Must run before the adapter is built, because the adapter receives onViewClickListner at
        // construction. The website handler uses the list passed here, and the Facebook and
        // YouTube handlers read the field arrayActivity, which is set to it.
        this.arrayActivity = arrayActivity;
        clickListen(arrayActivity);
        // A non-empty list gets a new adapter on every call rather than an update to the old one.
        // An empty list hides the recycler and shows noDataLayout instead.
        if (arrayActivity.size() != 0) {
            noDataLayout.setVisibility(View.GONE);
            activityRecycler.setVisibility(View.VISIBLE);
            Logger.LogError("arrayActivity1", "" + arrayActivity.size());
            // The adapter receives callbackManager and shareCallback, so share buttons inside rows
            // report back through this fragment's shareCallback.
            activityAdapter = new ActivityAdapter(getActivity(), arrayActivity, onViewClickListner, callbackManager, shareCallback,getActivity());
            activityRecycler.setAdapter(activityAdapter);
            activityAdapter.notifyDataSetChanged();
        } else {
            activityRecycler.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks
     *
     * @param arrayActivity
     */
    private void clickListen(final ArrayList<Activities> arrayActivity) {
        // The website handler indexes the captured list by the position the adapter reports; it is
        // the same list the adapter was built with in inflateData.
        onViewClickListner = new ActivityInterface() {
            @Override
            public void setOnViewClickListenerForFaceBook(LinearLayout visitUrl, final int position, String eventType) {
                switchOfFacebook(eventType, position);
            }

            @Override
            public void setOnViewClickListenerOfActivity(LoginButton loginButton, int p) {}

            @Override
            public void setOnViewClickListenerOfActivity(LikeView faceLikeView, String pageUrl) {

            }

            @Override
            public void setOnViewClickListenerForWebsite(TextView visitUrl, int position) {
                // The URL opens in WebsiteActivity only when it is non-null, non-empty and
                // accepted by UrlValidator, and the task's id travels with it as an extra; any
                // other URL shows the wrong-URL toast.
                UrlValidator validator = new UrlValidator(arrayActivity.get(position).getUrl());
                if (arrayActivity.get(position).getUrl() != null && !"".equals(arrayActivity.get(position).getUrl()) && validator.isValid()) {
                    Intent websiteUrl = new Intent(getActivity(), WebsiteActivity.class);
                    websiteUrl.putExtra("websiteUrl", arrayActivity.get(position).getUrl());
                    websiteUrl.putExtra("activityId", arrayActivity.get(position).getActivity_id());
                    startActivity(websiteUrl);
                } else {
                    Toast.makeText(getActivity(), "Wrong URL", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void setOnViewClickListenerForYOuTube(LinearLayout visitUrl, int position, String eventType) {
                youTubeSwitchCase(eventType, position, visitUrl);
            }

            @Override
            public void onItemClicked(String activityId,View v) {
              // Lets the adapter set currentActivityId directly, in the same way the RecyclerView
              // touch listener does.
              currentActivityId=activityId;
            }
        };
    }
    /**
     * YouTUbe Events
     * @param eventType
     * @param position
     * @param visitUrl
     */
    private void youTubeSwitchCase(final String eventType, final int position, final LinearLayout visitUrl) {
        // eventType must equal one of four exact strings; any other value falls through the switch
        // and nothing happens. Each case checks connectivity first and otherwise shows the same
        // no-internet toast.
        switch (eventType) {
            case "Subscribe":
                if (NetworkUtilities.isConnectionAvailable(getActivity())) {
                    // Like, comment and subscribe store the position so PerformAsyntask can find
                    // the row again if sign-in comes first; video views never go through sign-in
                    // and skip this.
                    currentPosition = position;
                    subscribeYouTubePage(arrayActivity.get(position).getUrl(), eventType);
                } else {
                    Toast.makeText(getActivity(), R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case "Video views":
                if (NetworkUtilities.isConnectionAvailable(getActivity())) {
                    // The player receives the task's own id, but completion on its return still
                    // uses currentActivityId.
                    videoViewCompleted(arrayActivity.get(position).getUrl(), arrayActivity.get(position).getActivity_id(),eventType);
                } else {
                    Toast.makeText(getActivity(), R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case "Comment":
                if (NetworkUtilities.isConnectionAvailable(getActivity())) {
                    currentPosition = position;
                    commentYouTubePage(arrayActivity.get(position).getUrl(), eventType);
                } else {
                    Toast.makeText(getActivity(), R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case "Like":
                if (NetworkUtilities.isConnectionAvailable(getActivity())) {
                    currentPosition = position;
                    likeYouTubePage(arrayActivity.get(position).getUrl(), eventType);

                } else {
                    Toast.makeText(getActivity(), R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Facebook event
     * @param eventType
     * @param position
     */
    private void switchOfFacebook(final String eventType, final int position) {
        // Dispatches on four exact strings, and unknown types are only logged. Of the four, only
        // Comment checks the Facebook-login preference, inside commentFacebookPage.
        switch (eventType) {
            case "Page Like":
                if (NetworkUtilities.isConnectionAvailable(getActivity())) {
                    // The page like goes through a LikeView dialog, whose result arrives in the
                    // default branch of onActivityResult.
                    likeFacebookPopUp(arrayActivity.get(position).getUrl());
                } else {
                    Toast.makeText(getActivity(), R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case "Follow":
                if (NetworkUtilities.isConnectionAvailable(getActivity())) {
                    followFacebookPage(arrayActivity.get(position).getUrl(), eventType);
                } else {
                    Toast.makeText(getActivity(), R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case "Comment":
                if (NetworkUtilities.isConnectionAvailable(getActivity())) {
                    Logger.LogError("commentsection", arrayActivity.get(position).getActivity_id());
                    commentFacebookPage(arrayActivity.get(position).getUrl(), eventType);
                } else {
                    Toast.makeText(getActivity(), R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            case "Share":
                if (NetworkUtilities.isConnectionAvailable(getActivity())) {
                    shareFacebookPopUp(arrayActivity.get(position).getUrl(), eventType);
                } else {
                    Toast.makeText(getActivity(), R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
            default:Log.d("none", eventType);
                break;
        }
    }
    /**
     * Facebook Share
     * @param visitUrl
     * @param typeOfAction
     */
    private void shareFacebookPopUp(final String visitUrl,final String typeOfAction) {
        shareDailog = new Dialog(getActivity());
        shareDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDailog.setCanceledOnTouchOutside(false);
        shareDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect displayRectangle = new Rect();
        Window window = shareDailog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.share_facebook_popup, null);
        // Minimum size is a fraction of the window's visible frame, 90% wide and 20% high, so a
        // 1080 by 1920 frame gives at least 972 by 384 pixels. The other popups use the same
        // scheme.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        layout.setMinimumHeight((int) (displayRectangle.height() * 0.2f));
        shareDailog.setContentView(layout);
        ShareButton shareButton= (ShareButton) shareDailog.findViewById(R.id.facebook_share_button);
         Button cancelButton = (Button) shareDailog.findViewById(R.id.cancelButton);
        // Cancel only closes the dialog; no completion is reported.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDailog.dismiss();
            }
        });
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(visitUrl))
                .build();
        // Sends the share dialog's result to this fragment instead of the hosting activity. SDK
        // 4.8.0's ShareButton needs it before any other call.
        shareButton.setFragment(this);
        shareButton.setShareContent(content);
        // callbackManager is fed by onActivityResult, so the share's outcome reaches shareCallback
        // and, on success with a post id, the completion call.
        shareButton.registerCallback(callbackManager,shareCallback);
        // Opens the share at once, now that it has its content.
        shareButton.performClick();
        shareDailog.show();
    }

    /**
     * Facebook Like
     *  @param visitUrl
     */
    private void likeFacebookPopUp(final String visitUrl) {

        // Stored in likeDialog rather than a local so onActivityResult can close it after a
        // confirmed like.
        likeDialog = new Dialog(getActivity());
        likeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        likeDialog.setCanceledOnTouchOutside(false);
        likeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect displayRectangle = new Rect();
        Window window = likeDialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.facebook_like_popup, null);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        layout.setMinimumHeight((int) (displayRectangle.height() * 0.2f));
        likeDialog.setContentView(layout);
        LikeView faceLikeView = (LikeView) likeDialog.findViewById(R.id.facebook_like_button);
        Button cancelId = (Button) likeDialog.findViewById(R.id.cancelId);
        cancelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeDialog.dismiss();
            }
        });
        faceLikeView.setLikeViewStyle(LikeView.Style.BOX_COUNT);
        faceLikeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
        faceLikeView.setHorizontalAlignment(LikeView.HorizontalAlignment.LEFT);
        // setFragment(this) routes the LikeView's result to this fragment's onActivityResult,
        // where the default branch checks the like state and completes the task.
        faceLikeView.setFragment(this);
        // The task URL itself is given as the object id, with PAGE as the type.
        faceLikeView.setObjectIdAndType(visitUrl, LikeView.ObjectType.PAGE);
        likeDialog.show();
    }

    /**
     * Comment on Facebook
     *
     * @param visitUrl
     *
     */
    private void commentFacebookPage(final String visitUrl, String typeOfAction) {
        String page;
        // Commenting needs a Facebook login recorded in prefs; without it, alertDailogLogin offers
        // the linked-accounts screen instead.
        if(myPrefs.isFacebookLogin()) {
            // The Graph object id is cut out of the URL by the first rule that matches. With fbid=
            // it is the text up to the next &, so "...?fbid=123&set=a" gives "123".
            if (visitUrl.contains("fbid=")) {
                String url[] = visitUrl.split("fbid=");
                page = url[1].split("&")[0];
                // The dialog gets the full URL for its preview and the extracted id for the Graph
                // call.
                postCommentFacebook(visitUrl, page);
            } else if (visitUrl.contains("photos")) {
                // For photos/ it is the second path segment after the marker: "photos/a.456/789/"
                // gives "789".
                String url[] = visitUrl.split("photos/");
                page = url[1].split("/")[1];
                postCommentFacebook(visitUrl, page);
                Log.d("url", page);
            }
            else if(visitUrl.contains("posts")){
                // For posts/ and videos/ everything after the marker is used as is, so "posts/987"
                // gives "987". A URL matching none of the four rules does nothing.
                String url[] = visitUrl.split("posts/");
                page = url[1];
                postCommentFacebook(visitUrl, page);
            }
            else if(visitUrl.contains("videos")){
                String url[] = visitUrl.split("videos/");
                page = url[1];
                postCommentFacebook(visitUrl, page);
            }
        }else
        {
          alertDailogLogin(R.string.loginfacebook);
        }
    }

    private void alertDailogLogin(int messageRecieved) {
        // Not cancelable, so the user must pick Cancel or Settings; Settings opens LinkedAccounts,
        // where the account can be connected.
        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(getActivity(), R.style.LorveVexDialogTheme);
        alertbuilder.setTitle(" ");
        alertbuilder.setMessage(messageRecieved);

        alertbuilder.setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent linkedAccount = new Intent(getActivity(), LinkedAccounts.class);
                        startActivity(linkedAccount);
                    }

                });
        alert = alertbuilder.create();
        alert.show();
    }

    /**
     * Comment on Facebook fb API graph call
     */
    public void commentOnFacebookGraph(String commentId,String message) {
        // Shown before the request; both branches of the Graph callback dismiss it.
        progresDailogNew.show();
        Bundle params = new Bundle();
        params.putString("message", message);
        // Posts the message to the comments edge of the given object with the current access
        // token. A response that carries a raw body counts as posted and completes the current
        // task; one without a raw body shows the failure toast.
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + commentId + "/comments",
                params,
                HttpMethod.POST,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        Log.e("Facebook Comment", response.toString());
                        if (response.getRawResponse()!=null){
                            progresDailogNew.dismiss();
                            Toast.makeText(mContext, "Comment successfully Post", Toast.LENGTH_LONG).show();
                            activityCompleteAPI(currentActivityId);
                        }else
                        {
                            progresDailogNew.dismiss();
                            Toast.makeText(mContext, "Can't post comment to this URL.Sorry for the inconvenience",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ).executeAsync();
    }



    /**
     * Facebook comment input post
     * @param valueLink
     * @param visitUrl
     */
    public void postCommentFacebook(final String valueLink, final String visitUrl) {
        commentDialog = new Dialog(getActivity(), R.style.LorveVexDialogTheme);
        commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commentDialog.setCanceledOnTouchOutside(false);
        commentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect displayRectangle = new Rect();
        Window window = commentDialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.comment_post_facebook, null);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        // This dialog is 90% of the visible frame in both directions, leaving room for the post
        // preview above the input.
        layout.setMinimumHeight((int) (displayRectangle.height() * 0.9f));
        commentDialog.setContentView(layout);
        ProgressBar progressView = (ProgressBar) commentDialog.findViewById(R.id.progressView);
        TextView commentTextView = (TextView) commentDialog.findViewById(R.id.commentText);
        ImageView crosBtn = (ImageView) commentDialog.findViewById(R.id.crosBtn);
        crosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.dismiss();
            }
        });
        WebView webViewId = (WebView) commentDialog.findViewById(R.id.webViewId);
        commentWebView(webViewId, progressView, valueLink);
        // The input's id is youTubeComment, the same id the YouTube comment layout uses.
        final EditText facebookComment = (EditText) commentDialog.findViewById(R.id.youTubeComment);
        TextView postButton = (TextView) commentDialog.findViewById(R.id.postButton);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only blank input is rejected; the text is sent untrimmed, so "  hi " is posted
                // with its spaces. The dialog closes as soon as the request starts, before the
                // Graph response arrives.
                if (!facebookComment.getText().toString().trim().isEmpty()) {
                    commentOnFacebookGraph(visitUrl, facebookComment.getText().toString());
                    commentDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Comment can not be empty", 0).show();
                }
            }
        });
        commentDialog.show();
    }

    /**
     * Comment webview initialistion
     * @param webViewId
     * @param progressView
     * @param valueLink
     */
    private void commentWebView(WebView webViewId, ProgressBar progressView, String valueLink) {
        // Shared by the Facebook comment dialog and the three YouTube dialogs. It loads the task
        // URL with images and JavaScript enabled, and hands the dialog's progress bar to
        // MyViewBrowser.
        webViewId.setWebViewClient(new MyViewBrowser(progressView));
        webViewId.getSettings().setLoadsImagesAutomatically(true);
        webViewId.getSettings().setJavaScriptEnabled(true);
        webViewId.getSettings().setJavaScriptEnabled(true);
        webViewId.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewId.loadUrl(valueLink);
    }

    /**
     * Underlined link
     * @param commentText
     * @param url
     * @param visitUrl
     */
    private void customTextView(final TextView commentText, String url, final String visitUrl) {
        // The leading newline is underlined along with the label, so the link sits on its own
        // line; tapping opens visitUrl, not the label text.
        SpannableString content = new SpannableString("\n" + url);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        commentText.setText(content);
        commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInWebView(visitUrl);
            }
        });
    }
    /**
     * Open Url in web view of iten
     * @param visitUrl
     */
    private void openUrlInWebView(String visitUrl) {
        if (!visitUrl.startsWith("http://") && !visitUrl.startsWith("https://"))
            visitUrl = "http://" + visitUrl;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(visitUrl));
        startActivity(browserIntent);
    }

    /**
     *  Facebook Follow
     * @param visitUrl
     * @param typeOfAction
     */
    private void followFacebookPage(final String visitUrl, String typeOfAction) {
        // Same LikeView setup as the page-like dialog, but the dialog is a local, so
        // onActivityResult cannot dismiss it; completion is still reported from its default
        // branch.
        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect displayRectangle = new Rect();
        Window window = alertDialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.follow_post_facebook, null);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        layout.setMinimumHeight((int) (displayRectangle.height() * 0.2f));
        alertDialog.setContentView(layout);
        LikeView faceLikeView = (LikeView) alertDialog.findViewById(R.id.facebook_like_button);
        Button cancelId = (Button) alertDialog.findViewById(R.id.cancelId);
        cancelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        faceLikeView.setLikeViewStyle(LikeView.Style.BOX_COUNT);
        faceLikeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
        faceLikeView.setHorizontalAlignment(LikeView.HorizontalAlignment.LEFT);
        faceLikeView.setFragment(this);
        faceLikeView.setObjectIdAndType(visitUrl, LikeView.ObjectType.PAGE);
        alertDialog.show();
    }

    /**
     * Video YouTube
     *  @param visitUrl
     * @param activityId
     *
     */
    private void videoViewCompleted(final String visitUrl, String activityId,String typeOfAction) {
        // The action type is unused; the player opens directly.
        videoCompletedYoutube(visitUrl, activityId);
    }

    /**
     * Open youtube player for VIDEO views
     *  @param visitUrl
     * @param activityId
     */
    private void videoCompletedYoutube(String visitUrl, String activityId) {
        // The player gets the id from getVideoId, or "error" when none is found, and its result
        // returns under request code 102.
        Intent intentNew = new Intent(getActivity(), YoutubePlayerPersonal.class);
        intentNew.putExtra("VideoId", getVideoId(visitUrl));
        intentNew.putExtra("activityId", activityId);
        startActivityForResult(intentNew, 102);
    }

    /**
     * Subscribe youtube
     * @param Url
     * @param typeOfAction
     */
    private void subscribeYouTubePage(String Url, String typeOfAction) {
        // Only URLs containing "channel" are accepted. Without credentials and the YouTube-login
        // preference, the request is flagged and sign-in starts; PerformAsyntask later calls this
        // method again, which then opens the dialog.
        if(Url.contains("channel")) {
            if (mCredentials != null && myPrefs.isYoutubeLogin()) {
                channelSubscripetionOperation(Url);
            } else {
                YOUTUBE_SUBSCRIBE_AUTH_REQUEST=true;
                loginCallGoogle();
            }
        }
        else
        {
            Toast.makeText(mContext, "Invalid URL of channel",0).show();
        }
    }

    /**
     * Youtube channel Subscription dialog
     * @param visitUrl
     */
    private void channelSubscripetionOperation(final String visitUrl) {
        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.subscribe_youtube_dialog);
        TextView subscribeButton = (TextView) alertDialog.findViewById(R.id.subscribeButton);
        ImageView crosBtn = (ImageView) alertDialog.findViewById(R.id.crosBtn);
        crosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        WebView webViewId = (WebView) alertDialog.findViewById(R.id.webViewId);
        // Returning true for ACTION_MOVE consumes drag events, so the preview cannot be scrolled,
        // while other touch events still reach the page.
        webViewId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        ProgressBar progressView = (ProgressBar) alertDialog.findViewById(R.id.progressView);
        commentWebView(webViewId, progressView, visitUrl);
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscription runs in the background; the dialog closes at once, and the
                // outcome arrives in the task's onPostExecute.
                subscribeButtonToutube(visitUrl);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Subscription button
     * @param visitUrl
     */
    private void subscribeButtonToutube(String visitUrl) {
        subscriptionOperationAsyncTask=new SubscriptionOperationAsyncTask(visitUrl);
        subscriptionOperationAsyncTask.execute();

    }

    /**
     * Youtube Comment
     *  @param visitUrl
     * @param typeOfAction
     */
    private void commentYouTubePage(final String visitUrl, String typeOfAction) {
        Logger.LogDebug("Comment","In comment method-"+ visitUrl);
        // Same gate as like and subscribe but with no URL check; a flagged request is replayed
        // through postCommentYouTube after sign-in.
        if (mCredentials != null && myPrefs.isYoutubeLogin()) {
            Logger.LogDebug("Comment","In comment method - Comment");
            postCommentYouTube(visitUrl);
        } else {
            Logger.LogDebug("Comment","In comment method - Login");
            YOUTUBE_COMMENT_AUTH_REQUEST=true;
            loginCallGoogle();
        }
    }

    private void commentOnYouTubeVideo(String visitUrl, String commentText) {
        // A new task is built for each comment, since an AsyncTask instance can be executed only
        // once.
        commentOpaertionAsyncTask=new CommentOpaertionAsyncTask(visitUrl, commentText);
        commentOpaertionAsyncTask.execute();
    }

    /**
     *
     * Youtube Comment input
     * @param visitUrl
     */
    public void postCommentYouTube(final String visitUrl) {
        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.comment_post_youtube);
        final EditText youTubeComment = (EditText) alertDialog.findViewById(R.id.youTubeComment);
        TextView postButton = (TextView) alertDialog.findViewById(R.id.postButton);
        TextView commentText = (TextView) alertDialog.findViewById(R.id.commentText);
        TextView commentTextNormal = (TextView) alertDialog.findViewById(R.id.commentTextNormal);
        TextView prerequisite = (TextView) alertDialog.findViewById(R.id.Prerequisite);
        // Both help links open through customTextView, which hands them to an ACTION_VIEW intent.
        customTextView(prerequisite, "Comment Prerequisite", "https://support.google.com/youtube/answer/1646861?topic=3024170&hl=en");
        customTextView(commentText, "Account Help", "https://support.google.com/youtube/answer/69961?hl=en&ref_topic=3024170");
        ImageView crosBtn = (ImageView) alertDialog.findViewById(R.id.crosBtn);
        crosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        WebView webViewId = (WebView) alertDialog.findViewById(R.id.webViewId);
        webViewId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        ProgressBar progressView = (ProgressBar) alertDialog.findViewById(R.id.progressView);
        commentWebView(webViewId, progressView, visitUrl);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the Facebook dialog, the trimmed text is what gets posted.
                String commentString = youTubeComment.getText().toString().trim();
                if (commentString.isEmpty()) {
                    Toast.makeText(mContext, "Comment can't be empty.", 0).show();
                } else {
                    commentOnYouTubeVideo(visitUrl, commentString);

                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Status of comment dialog
     *  @param commentStatus
     */
    private void alertDailogCommentStatus(String commentStatus) {
        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(getActivity(),R.style.LorveVexDialogTheme);
        alertbuilder.setTitle("Alert");
        // Two newlines push the message down; a second, clickable TextView with the prerequisite
        // link is set as the dialog's view.
        alertbuilder.setMessage("\n \n" + commentStatus);
        final TextView input = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        input.setTextColor(getResources().getColor(R.color.black));
        input.setTextSize(14);
        input.setGravity(Gravity.CENTER);
        customTextView(input, "Comment Prerequisite", "https://support.google.com/youtube/answer/1646861?topic=3024170&hl=en");
        alertbuilder.setCancelable(false)
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alert = alertbuilder.create();
        alert.setView(input);
        alert.show();
        // The message view is created only when the dialog is shown, so it can be centred only
        // after show().
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);

    }

    /**
     *  Channel id
     * @param visitUrl
     * @return
     */
    private String getChannelId(String visitUrl) {
        String temp = visitUrl;
        // The text after the first "channel/", up to any "/", "?" or "#", is the id, so
        // ".../channel/UCxyz/videos" gives "UCxyz". subscribeYouTubePage checks only for "channel",
        // and without "channel/" the array has one element, so str[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] str = temp.split("channel/");
        String value = str[1].split("[/?#]")[0];
        return value;
    }

    /**
     * Video Id
     * @param visitUrl
     * @return
     */
    private String getVideoId(String visitUrl) {
        // The lookbehind requires one of four markers right before the id, which then runs until
        // #, & or ?. So "...watch?v=abc123&t=5" gives "abc123" and "youtu.be/xyz?t=1" gives "xyz".
        // Only the first match counts, and with no marker the method returns "error", which
        // callers pass on unchanged.
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        String videoId;
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(visitUrl);
        if (matcher.find()) {
            Logger.LogDebug("Mather - ", "" + matcher.group());
            videoId = matcher.group();
        }
        else
        {
            videoId="error";
        }
        return videoId;
    }

    /**
     * YouTube like
     * @param visitUrl
     * @param typeOfAction
     */
    private void likeYouTubePage(String visitUrl, String typeOfAction) {
        // A like needs a URL containing "watch"; other forms are rejected with a toast before any
        // sign-in check.
        if (visitUrl.contains("watch")) {
            if (mCredentials != null && myPrefs.isYoutubeLogin()) {
                youtubeLikePageDailog(visitUrl);
            } else {
                YOUTUBE_LIKE_AUTH_REQUEST=true;
                loginCallGoogle();
            }
        }
        else
        {
            Toast.makeText(mContext, "Invalid URL of the Video",0).show();
        }
    }

    /**
     * Like dialog
     * @param visitUrl
     */
    private void youtubeLikePageDailog(final String visitUrl) {
        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.like_youtube_dialog);
        TextView likeButton = (TextView) alertDialog.findViewById(R.id.likeButton);
        ImageView crosBtn = (ImageView) alertDialog.findViewById(R.id.crosBtn);
        crosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        WebView webViewId = (WebView) alertDialog.findViewById(R.id.webViewId);
        webViewId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        ProgressBar progressView = (ProgressBar) alertDialog.findViewById(R.id.progressView);
        commentWebView(webViewId, progressView, visitUrl);
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeYouTubePageButton(visitUrl);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Like particular data component
     * @param visitUrl
     */
    private void likeYouTubePageButton(String visitUrl) {
        // The activity is passed as context for the task's own progress dialog.
        likeOperationAsyncTask=new LikeOperationAsyncTask(getActivity(),visitUrl);
        likeOperationAsyncTask.execute();
    }
   /*
    *Login call
    */
    private void loginCallGoogle() {
        // Requests both YouTube scopes and the email on top of the default sign-in.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/youtube"), new Scope("https://www.googleapis.com/auth/youtube.force-ssl"))
                .requestEmail()
                .build();
        // A new client is built on each call and auto-managed against the hosting activity, with
        // this fragment as the connection-failure listener.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .enableAutoManage(getActivity(), this)
                .build();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The result comes back to onActivityResult under RC_REQUEST_AUTH.
        startActivityForResult(signInIntent, RC_REQUEST_AUTH);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_REQUEST_AUTH:
                // On success the YouTube login is saved in prefs and the credential is built in
                // the background. On failure the client from loginCallGoogle is released, and any
                // pending flag stays set.
                GoogleSignInResult mGoogleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (mGoogleSignInResult.isSuccess()) {
                    myPrefs.setYoutubeLogin(true);
                    GoogleSignInAccount googleSignInAccount = mGoogleSignInResult.getSignInAccount();
                    mAuthorizedAccount = googleSignInAccount.getAccount();
                    task = new PerformAsyntask(mAuthorizedAccount);
                    task.execute();
                } else {
                    mGoogleApiClient.stopAutoManage(getActivity());
                    mGoogleApiClient.disconnect();
                }
                break;
            case 102:
            // Request 102 is the video player. RESULT_OK marks the current task complete; any
            // other result does nothing.
            if (resultCode == Activity.RESULT_OK) {
                activityCompleteAPI(currentActivityId);
            }
            break;
            default:
                // Every other request code is treated as a possible Facebook LikeView result, read
                // from the RESULT_ARGS bundle in the extras; without data or that bundle nothing
                // happens.
                if (resultCode == Activity.RESULT_OK && data != null ) {
                    Bundle bundle = data.getExtras().getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                    if(bundle != null) {
                        Logger.LogInfo("Bundle",bundle.toString());
                        Boolean isLiked = bundle.getBoolean("object_is_liked");
                        Logger.LogInfo("object_is_liked",""+isLiked);
                        Integer isCompleted = bundle.getInt("didComplete");
                        Logger.LogInfo("didComplete",""+isCompleted);
                        Integer count = bundle.getInt("like_count");
                        Logger.LogInfo("like_count",""+count);
                        String likeCount = bundle.getString("like_count_string");
                        Logger.LogInfo("like_count_string",""+likeCount);
                        String social = bundle.getString("social_sentence");
                        Logger.LogInfo("social_sentence",""+social);
                        String completeGesture = bundle.getString("completionGesture");
                        Logger.LogInfo("completionGesture",""+completeGesture);
                        // The task counts as done only when a completion gesture is present, is
                        // not the text "null", and the object is liked; backing out without liking
                        // reports nothing.
                        if(completeGesture!=null&& !"null".equals(completeGesture) && isLiked){
                            activityCompleteAPI(currentActivityId);
                            if (likeDialog != null) {
                                likeDialog.dismiss();
                            }
                        }
                    }
                }
                break;
        }
        // Runs after the switch for every request code, so Facebook share results reach
        // shareCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void activityCompleteAPI(String activityId) {
        // Shown until the server answers; every callback branch dismisses it.
        progresDailogNew.show();
        Call<SuccessActivityBeans> successActivityBeansCall = apiInterface.activitySuccess(activityId, myPrefs.getAuthToken(),Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        successActivityBeansCall.enqueue(new Callback<SuccessActivityBeans>() {
            @Override
            public void onResponse(Call<SuccessActivityBeans> call, Response<SuccessActivityBeans> response) {
                if (response.isSuccessful()){
                    progresDailogNew.dismiss();
                    Logger.LogInfo("reponseApiiiiiiiiii", response.body().toString());
                    Toast.makeText(getActivity(), "Completed Successfully", Toast.LENGTH_SHORT).show();
                    // After success the list is reloaded and the local row is marked done. When
                    // online, the reload's response later replaces the cached rows with the
                    // server's list.
                    apiActivityHits();
                    dataBaseCurdOperation.updateActivityStatus(activityId,"true");
                }
                else
                {
                    progresDailogNew.dismiss();
                    utilHandler.newUser(response.code(), "Activity API completion Call");
                }
            }
            @Override
            public void onFailure(Call<SuccessActivityBeans> call, Throwable t) {
                progresDailogNew.dismiss();
                utilHandler.failedCaseEvent(getActivity(), "Failed Case", t, "Activity API completion Call");
            }
        });

    }
    /**
     * Builds the YouTube credential from the signed-in account off the main thread, then on the
     * main thread stores it and replays any flagged action.
     */
    private class PerformAsyntask extends AsyncTask<Void, Void, GoogleAccountCredential> {
        Account mAccount;
        public PerformAsyntask(Account account) {
            mAccount = account;
        }
        @Override
        protected GoogleAccountCredential doInBackground(Void... params) {
            // Only the YouTube scope is requested for this credential.
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                    getActivity(), Collections.singleton(YouTubeScopes.YOUTUBE));
            credential.setSelectedAccount(mAccount);
            return credential;
        }
        @Override
        protected void onPostExecute(GoogleAccountCredential googleAccountCredential) {
            super.onPostExecute(googleAccountCredential);
            mCredentials = googleAccountCredential;
            Log.d("LOgin completed","------");
            // Each flag is cleared whether or not its replay is scheduled, so a request is retried
            // at most once. Replays run one second later on the main thread and read the URL from
            // arrayActivity at currentPosition at that moment.
            if (YOUTUBE_COMMENT_AUTH_REQUEST) {
                if (mCredentials != null && myPrefs.isYoutubeLogin()) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.LogDebug("Comment", "In comment method - Comment");
                            postCommentYouTube(arrayActivity.get(currentPosition).getUrl());
                        }
                    }, 1000);
                }
                YOUTUBE_COMMENT_AUTH_REQUEST = false;
            }
            if (YOUTUBE_LIKE_AUTH_REQUEST) {
                if (mCredentials != null && myPrefs.isYoutubeLogin()) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.LogDebug("Like", "In like method - like");
                            // Calls likeYouTubePage again instead of the dialog, so the URL and
                            // credential checks run once more, this time passing.
                            likeYouTubePage(arrayActivity.get(currentPosition).getUrl(),"Like");
                        }
                    }, 1000);
                }
                YOUTUBE_LIKE_AUTH_REQUEST = false;
            }
            if (YOUTUBE_SUBSCRIBE_AUTH_REQUEST) {
                if (mCredentials != null && myPrefs.isYoutubeLogin()) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            subscribeYouTubePage(arrayActivity.get(currentPosition).getUrl(),"Subscribe");
                        }
                    }, 1000);
                }
                YOUTUBE_SUBSCRIBE_AUTH_REQUEST = false;
            }

        }
    }


    /**
     * Like Async task
     */
    public class LikeOperationAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Rates the video as liked with the user's credential and confirms by reading the rating
         * back; only a confirmed like reports completion.
         */
        String visitUrl;
        Context context;
        ProgressDialog progressDialog;
        boolean isLiked;
        public LikeOperationAsyncTask(Context context,String visitUrl) {
            this.visitUrl=visitUrl;
            this.context=context;
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset before each run so an earlier result never reaches onPostExecute.
            isLiked=false;
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d("doInBackground" ,"Like OPeration"+mCredentials);
            // The client is built from mCredentials when the task runs, so it uses whatever
            // credential PerformAsyntask last stored.
            YouTube youtube= new YouTube.Builder(Config.HTTP_TRANSPORT , Config.JSON_FACTORY , mCredentials)
                    .setApplicationName(getResources().getString(R.string.app_name)).build();
            try {
                // The video is listed first to check that the id exists; an empty result, such as
                // for the id "error", skips the rating and shows the incorrect-id toast.
                final VideoListResponse videoListResponse = youtube.videos().list("snippet,localizations").setId(getVideoId(visitUrl)).execute();
                List<Video> videoList = videoListResponse.getItems();

                if(!videoList.isEmpty()) {
                    // After rating, the rating is read back, and only "like" in any letter case
                    // sets isLiked.
                    youtube.videos().rate(getVideoId(visitUrl),"like").execute();
                    VideoGetRatingResponse videoGetRatingResponse=youtube.videos().getRating(getVideoId(visitUrl)).execute();
                    Logger.LogError("videoIdIsLiked", videoGetRatingResponse.getItems().get(0).getRating());
                    if(videoGetRatingResponse.getItems().get(0).getRating().equalsIgnoreCase("like")){
                        isLiked=true;
                    }else
                    {
                        isLiked=false;
                    }
                }else{

                    // Background thread has no looper; post the toast to the main thread
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(getActivity(),"Incorrect Video Id",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (IOException e) {
                // Any I/O error leaves isLiked false, so onPostExecute only closes the progress
                // dialog.
                Log.e("YoutubeOperation" ,e.getMessage());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
            if(isLiked){
                activityCompleteAPI(currentActivityId);
            }
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Subscribtion async task
     */
    private class SubscriptionOperationAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Subscribes the signed-in account to the channel in the URL; unlike the like and comment
         * tasks it shows no progress dialog.
         */
        String url;
        boolean isSubscribed=false;
        public SubscriptionOperationAsyncTask(String url) {
            this.url=url;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d("doInBackground" ,"Subscription");
            final YouTube youtube= new YouTube.Builder(Config.HTTP_TRANSPORT , Config.JSON_FACTORY , mCredentials)
                    .setApplicationName(mContext.getResources().getString(R.string.app_name)).build();

            // The resource names the channel parsed by getChannelId and gives its kind as a
            // channel.
            ResourceId resourceId=new ResourceId();
            Logger.LogError("ChannelId",getChannelId(url));
            resourceId.setChannelId(getChannelId(url));
            resourceId.setKind("youtube#channel");
            SubscriptionSnippet snippet=new SubscriptionSnippet();
            snippet.setResourceId(resourceId);
            Subscription subscription=new Subscription();
            subscription.setSnippet(snippet);
            try {
                 Subscription   returnedSubscription= youtube.subscriptions().insert("snippet,contentDetails",subscription).execute();
                 Logger.LogError("returnedSubscription",""+returnedSubscription);
                 // A non-empty returned subscription counts as success. An I/O error leaves
                 // isSubscribed false, which leads to the failure toast.
                 if(!returnedSubscription.isEmpty()){
                     Log.d("Channel","Subscribed");
                     isSubscribed=true;
                 }
                 else
                 {
                     isSubscribed=false;
                     Log.d("Channel","Not Subscribed");
                 }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(isSubscribed){
                activityCompleteAPI(currentActivityId);
            } else {
                Toast.makeText(mContext, "Could not subscribe to the channel", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Comment Opearation
     */
    private class CommentOpaertionAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Starts as "Unknown Error" and becomes "true" only when the insert returns a non-empty
         * thread; onPostExecute compares it with "true".
         */
        String commentStatus;
        String visitUrl;
        String commentText;
        ProgressDialog progressDialogComment;
       /**
        * Set only for a JSON error response from the API; it selects the alert with the
        * prerequisite link instead of a toast.
        */
       GoogleJsonError googleError;
        public CommentOpaertionAsyncTask(String visitUrl, String commentText) {
            this.visitUrl=visitUrl;
            this.commentText=commentText;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commentStatus="Unknown Error";
         progressDialogComment=new ProgressDialog(mContext);
            progressDialogComment.setMessage("Loading...");
            progressDialogComment.setCanceledOnTouchOutside(false);
            progressDialogComment.show();
            Log.d("OnPreExeceute","Comment Operation");
        }

        @Override
        protected Void doInBackground(Void... params) {
            YouTube youtube= new YouTube.Builder(Config.HTTP_TRANSPORT , Config.JSON_FACTORY , mCredentials)
            .setApplicationName(mContext.getResources().getString(R.string.app_name)).build();
            try {
                CommentSnippet commentSnippet = new CommentSnippet();
                commentSnippet.setTextOriginal(commentText);
                Comment topLevelComment = new Comment();
                topLevelComment.setSnippet(commentSnippet);
                CommentThreadSnippet commentThreadSnippet = new CommentThreadSnippet();
                Logger.LogError("videoooId",getVideoId(visitUrl));
                commentThreadSnippet.setVideoId(getVideoId(visitUrl));
                commentThreadSnippet.setTopLevelComment(topLevelComment);
                CommentThread commentThread = new CommentThread();
                commentThread.setSnippet(commentThreadSnippet);
                // The comment is inserted as a new top-level thread on the video whose id
                // getVideoId extracts.
                CommentThread channelCommentInsertResponse = youtube.commentThreads().insert("snippet",commentThread).execute();
                if (!channelCommentInsertResponse.isEmpty()) {
                    commentStatus="true";
                }
            }
            catch (GoogleJsonResponseException e) {
               // This catch must come before the IOException one because
               // GoogleJsonResponseException is a subclass of IOException; Java rejects a later
               // catch that can never be reached.
               googleError = e.getDetails();
                Log.e("Comment ", "GoogleJsonResponseException Post"+e.getStatusMessage());
            }
            catch (IOException e) {
                Log.e("Comment IOException","Post");
                // Other I/O errors store their message; concatenating with an empty string turns a
                // null message into "null", so commentStatus is never null in onPostExecute.
                commentStatus=""+ e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d("OnPostExeceute","Comment Operation");
            progressDialogComment.dismiss();
            // Only "true" completes the task and shows the success toast.
            if(commentStatus.equals("true")){
                activityCompleteAPI(currentActivityId);
                Toast.makeText(mContext, "Comment posted successfully.",0).show();
            }
            else{
                if(googleError!=null){
                    alertDailogCommentStatus("Error while posting your comment on Youtube, Please connect your youtube account to Google+");
                }else {
                    Toast.makeText(mContext, "Error while posting your comment on Youtube.",1).show();
                }
            }


        }
    }
    /**
     * Activity callback of facebook share
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        // Cancel passes true, so processDialogResults does nothing.
        @Override
        public void onCancel() {
            Logger.LogInfo("FB Share Button", "cancel");
            processDialogResults(null, true);
        }

        @Override
        public void onError(FacebookException error) {
            // Errors are only logged; the share dialog stays open and no completion is reported.
            Logger.LogInfo("FB Share button", "error : " + error);
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            // The share dialog is closed first. Then the post id, possibly null, decides between
            // completing the task and the error toast.
            if(shareDailog!=null) {
                shareDailog.dismiss();
            }
            Logger.LogInfo("FB Share button", "success");
            if(result.getPostId() != null) {
                Logger.LogInfo("FB Share button", "@success :" + result.toString());
            }
            processDialogResults(result.getPostId(), false);
        }


    };

}
