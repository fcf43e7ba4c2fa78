/*
 * Plays one advertisement, either a video or an image, and manages the likes and comments beneath
 * it. onCreate binds the views and runs initAll, which reads the intent extras first, then sets up
 * the helpers, the like state and the comments from the local database, then starts playback.
 * Video playback, buffering, completion and error handling go through Brightcove EventEmitter
 * listeners. Completion or the image timer can credit the user and record the ad as seen, online
 * or offline. Likes, comments and seen records go to the server through Retrofit, and local
 * database rows keep the screen in step and hold actions done offline. Full screen and normal
 * layouts are switched by small AsyncTasks that post their view changes back to the UI thread.
 */
package com.lorvevex.android.controllers.subactivities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.media.ErrorListener;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brightcove.player.view.BrightcovePlayer;
import com.google.gson.JsonObject;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.plattysoft.leonids.ParticleSystem;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.inneradpterdrawer.CommentNewAdapter;
import com.lorvevex.android.beans.VideoLikeOffline;
import com.lorvevex.android.beans.newaddcomment.AddCommentInner;
import com.lorvevex.android.beans.newaddcomment.AddCommentNew;
import com.lorvevex.android.beans.newaddcomment.CommentNewArray;
import com.lorvevex.android.beans.newaddcomment.UserIdCommentNew;
import com.lorvevex.android.beans.tube.commentbeans.DeleteCommentBean;
import com.lorvevex.android.beans.tube.commentbeans.EditCommentBean;
import com.lorvevex.android.beans.tube.commentbeans.GetCommentBeans;
import com.lorvevex.android.beans.tube.likebeans.LikeBeansApi;
import com.lorvevex.android.beans.tube.likebeans.LikeInnerBeans;
import com.lorvevex.android.beans.tube.moneymaking.AddMoneyBeans;
import com.lorvevex.android.beans.tube.moneymaking.StartedWatchingBeans;
import com.lorvevex.android.beans.tube.tubelistbeans.VideoSeenOffline;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.javautils.DateTimeUtils;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.jsonclasses.EntryId;
import com.lorvevex.android.utilities.network.fabric.Events;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;
import com.lorvevex.android.utilities.network.retrofithelpers.StartedWatchingCall;
import com.lorvevex.android.utilities.network.services.ChatHeadService;
import com.lorvevex.android.utilities.utilssupportclasses.DonutProgress;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NewPlayvideoActivity extends BrightcovePlayer implements ErrorListener, Animation.AnimationListener, OnLikeListener {
    /**
     * Limit checked in checkForTextLength. A description that wraps to more lines than this gets
     * the collapsible "View More" treatment.
     */
    final int MAXIMUM_DESCRIPTION_LINES = 3;
    @Bind(R.id.myImages)
    ImageView myImages;
    @Bind(R.id.progressVideo)
    ProgressBar progressVideo;
    @Bind(R.id.playPauseToggle)
    ImageView playPauseToggle;
    @Bind(R.id.replay)
    ImageView replay;
    @Bind(R.id.app_bar)
    Toolbar toolbar;
    @Bind(R.id.seekLayout)
    LinearLayout seekLayout;
    @Bind(R.id.commentsList)
    RecyclerView commentsList;
    @Bind(R.id.NoComments)
    TextView noComments;
    @Bind(R.id.myText)
    EditText myText;
    @Bind(R.id.likeImage)
    LikeButton likeImage;
    @Bind(R.id.totalLikes)
    TextView totalLikes;
    @Bind(R.id.videoDetailScrollView)
    NestedScrollView videoDetailScrollView;
    @Bind(R.id.videoViewContainer)
    LinearLayout videoViewContainer;
    @Bind(R.id.justBelow)
    LinearLayout justBelow;
    @Bind(R.id.shareBtn)
    ImageView shareBtn;
    @Bind(R.id.sendBtn)
    ImageView sendBtn;
    @Bind(R.id.full_btn)
    ImageView full_btn;
    @Bind(R.id.videoName)
    TextView videoName;
    @Bind(R.id.postTime)
    TextView postTime;
    @Bind(R.id.clientImage)
    UserAvatar clientImage;
    @Bind(R.id.descriptionText)
    TextView descriptionText;
    @Bind(R.id.time_current)
    TextView mCurrentTime;
    @Bind(R.id.totalTime)
    TextView mEndTime;
    @Bind(R.id.mediacontroller_progress)
    SeekBar seekBarVideo;
    @Bind(R.id.commentprogressBar)
    ProgressBar commentprogressBar;
    @Bind(R.id.sendTextLayout)
    LinearLayout sendTextLayout;
    @Bind(R.id.layoutSeen)
    RelativeLayout seenVideoLayout;
    @Bind(R.id.donut_progress)
    DonutProgress donutProgress;
    @Bind(R.id.donut_layout)
    RelativeLayout donutLayout;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.toolbar_text)
    TextView toolbarText;

    /**
     * Five-second countdown shown over image ads, created in showImageCounter; cancelPlay cancels
     * it if it exists.
     */
    CountDownTimer countDownTimer;
    /**
     * Set by the replay button. While true, AddMoneyToUser and checkForOffline skip crediting and
     * offline seen records, so replaying a new advertisement does not count again.
     */
    boolean isReplay = false;
    /**
     * Guards the listeners registered with on(...) in mediaControllerInIt, so a replay does not
     * add a second copy. The once(...) listeners for didPlay and completed are registered again on
     * every run instead.
     */
    boolean playerListenersAdded = false;
    /**
     * Progress value shown by donutProgress; it grows by 0.3435 on each countdown tick and is not
     * reset in this class.
     */
    float i = 0;
    /**
     * Becomes true when playback fires "completed" or the user confirms the quit alert; after
     * that, backPress stops the player and closes instead of warning.
     */
    boolean isCompleted = false;
    /**
     * Defining classes
     */
    MyPrefs myPrefs;
    DateTimeUtils utils;
    UtilHandler utilHandler;
    /**
     * Items from intent extra
     */
    String clientPhoneNumber, clientUrl, description, newAdvertisment, clientName, advName, advType, downloadedUrl, logo_image_url,
            videoUrlMiPhones;
    ArrayList<AddCommentInner> commentNewArray;
    String videoUrl;
    /**
     * Real URL here downloading URL
     */
    Uri myVideoUri;
    /**
     * Downloaded copy of the video, resolved in offlineVideoHandling; mediaControllerInIt plays it
     * when there is no connection.
     */
    File myDownloadedUrl;
    DataBaseCurdOperation dataBaseCurdOperation;
    ApiInterface apiInterface;
    InputMethodManager imm;
    CommentNewAdapter commentNewAdapter;
    /**
     * Each in-flight Retrofit call is kept in a field so cancelCalls can cancel whichever ones
     * were started when the screen closes.
     */
    Call<LikeBeansApi> likeCall;
    ProgressDialog progressDialog;
    Animation animBounce;
    String commentId;
    /**
     * Player event bus, taken from brightcoveVideoView in playMyVideo only for non-image ads.
     * Every playback, buffering, error and lifecycle listener is registered on it.
     */
    EventEmitter eventEmitter;
    StartedWatchingCall startedWatchingCall;
    Call<GetCommentBeans> getCommentPojoCall;
    Call<AddCommentNew> addCommentPojoCall;
    Call<AddMoneyBeans> moneyPojoCall;
    Call<DeleteCommentBean> deleteCommentBeanCall;
    Call<EditCommentBean> editCommentBeanCall;
    String entryId;
    int screenHight;
    int screenWidth;
    /**
     * Rebuilt by urListenerEditComment on every comment refresh, so the list and entry id it
     * captures match the adapter it is given to.
     */
    OnViewClickListner onViewClickListner;
    /**
     * Current full-screen state, changed only by setFullScreen.
     */
    private boolean mFullScreen = false;
    /**
     * Values about like
     */
    int numberOfLikes;
    String totalView;
    Context mContext;
    /***
     * Seek Variables Here
     */
    int mCurrent;
    int currentSeek;
    Handler playHandler;
    /**
     * Main-thread handler that runs the 100 ms seek-bar refresh loop in updateTimeTask; onDestroy
     * removes pending runs.
     */
    Handler seekBarHandler;
    /**
     * Seek-bar progress saved on the player's activityPaused event and restored on
     * activityResumed, together with the position kept in mCurrent.
     */
    int seekProgress;

    /**
     * Coach-mark overlay for likes and comments. Because it is static it can outlive this
     * activity, so onDestroy clears it only while it still points at this activity's own view.
     */
    public static RelativeLayout likesComments;

    /***
     * Overriding on create method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Black status bar on Lollipop and above
        setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        // The layout is set and bound, and brightcoveVideoView assigned, before super.onCreate,
        // because the BrightcovePlayer base class works with that field during its own onCreate.
        // initAll runs afterwards because it needs both the bound views and the initialized
        // player.
        setContentView(R.layout.video_activity);
        mContext = this;
        ButterKnife.bind(this);
        brightcoveVideoView = (BrightcoveExoPlayerVideoView) findViewById(R.id.brightcove_video_view);
        super.onCreate(savedInstanceState);
        initAll();
        getDisplayMatrix();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        animBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_anim);
        animBounce.setAnimationListener(this);
    }

    /**
     * Stores the default display's pixel size in screenHight and screenWidth. The full-screen task
     * measures the screen again for itself.
     */
    public void getDisplayMatrix() {

        //To get the height and width

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
    }

    /**
     * Single click handler for the six views wired in the view binder, chosen by view id.
     */
    @OnClick({R.id.replay, R.id.shareBtn, R.id.full_btn, R.id.playPauseToggle, R.id.videoName, R.id.sendBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.replay:
                // After completion the video's touch listener is removed, so replay adds it again
                // with touchListen before restarting playback through PlayVideo. isReplay stops
                // this second viewing from being credited.
                isReplay = true;
                touchListen();
                new PlayVideo().execute();
                break;
            case R.id.shareBtn:
                utilHandler.shareAppUrl(advName, advType, entryId);
                break;
            case R.id.full_btn:
                // Hides the keyboard before changing the layout, so the comment box's input method
                // does not stay open over the full-screen video.
                imm.hideSoftInputFromWindow(myText.getWindowToken(), 0);
                toggleFullScreen();
                break;
            case R.id.playPauseToggle:
                // Pauses only when the player is both playing and pausable; in every other state
                // the tap calls start and shows the pause icon.
                if (brightcoveVideoView.isPlaying() && brightcoveVideoView.canPause()) {
                    brightcoveVideoView.pause();
                    playPauseToggle.setImageResource(R.mipmap.ic_play);
                } else {
                    brightcoveVideoView.start();
                    playPauseToggle.setImageResource(R.mipmap.ic_pause);
                }
                break;
            case R.id.videoName:
                utilHandler.newContactClientDialog(clientPhoneNumber, clientUrl, entryId, logo_image_url);
                break;

            case R.id.sendBtn:
                addCommentInCommentView();
                break;

        }
    }

    /**
     * Sends the typed comment. There must be a connection and some text that is not all spaces;
     * otherwise a toast explains why nothing was sent.
     */
    private void addCommentInCommentView() {
        if (NetworkUtilities.isConnectionAvailable(this)) {
            if (myText.getText().toString().trim().equals("")) {
                Toast.makeText(this, R.string.write_comment, Toast.LENGTH_SHORT).show();
            } else {
                addCommentCall();
                UtilHandler.hideKeyboard(this);
                // addCommentCall has already read and trimmed the text before this reset. The
                // single space left in the box trims to empty, so sending it again is refused.
                myText.setText(" ");
            }
        } else {
            Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the shared PermissionHandlerUpdated instance, which matches it
        // with the request made elsewhere.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Initializing all views
     */
    private void initAll() {
        // Order matters here. gettingValues fills entryId, advType and the URLs used by initViews
        // and playMyVideo. initViews creates myPrefs, utilHandler and the database helper, which
        // checkForTextLength and later onResume rely on.
        initializeAppBarLayout();
        gettingValues();
        initViews();
        playMyVideo();
        touchListen();
        setClientLogo(logo_image_url);
        descriptionText.setText(description);
        checkForTextLength();
        likesComments = (RelativeLayout) findViewById(R.id.rel_coach_mark_likes_comments);
        initProgress();
    }

    /**
     * Modal progress shown while a comment is deleted; it cannot be dismissed by touching outside
     * it.
     */
    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.accountUpdating));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void checkForTextLength() {
        // Posted so the line count is read after the TextView has been laid out with the new
        // description; before layout getLineCount would not yet reflect the wrapped text.
        descriptionText.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = descriptionText.getLineCount();
                Logger.LogError("Line count", lineCount + "");
                // For example, a description that wraps to 5 lines becomes collapsible at 3 lines
                // with a "View More" link, while one of 3 lines is left as it is.
                if (lineCount > MAXIMUM_DESCRIPTION_LINES) {
                    utilHandler.makeTextViewResizable(descriptionText, MAXIMUM_DESCRIPTION_LINES, "View More", true);
                }
            }
        });
    }

    /**
     * Hides the overlay and clears the preference, so onResume will not show it again.
     */
    public void hideLikesCoachMarkScreeen() {
        likesComments.setVisibility(View.GONE);
        myPrefs.setLikesCommentsCoachmarks(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // myPrefs is created in initViews during onCreate, so it exists by the time onResume first
        // runs.
        if (myPrefs.getLikesCommentsCoachmarks()) {
            showLikesCoachMarkScreen();
        }
    }

    public void showLikesCoachMarkScreen() {
        Logger.LogError("ONCLICKLISTENER", "COACHMARKS");
        likesComments.setVisibility(View.VISIBLE);
        likesComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLikesCoachMarkScreeen();
            }
        });
    }

    private void setClientLogo(String logo_image_url) {
        // After gettingValues this is never null, since a missing extra becomes the text "null".
        // Picasso is always asked to load it, and a failed load falls back to the default user
        // icon in onError.
        if (logo_image_url != null) {
            Picasso.with(this).load(logo_image_url)
                    .resize(200, 200)
                    .placeholder(R.mipmap.ic_user)
                    .into(clientImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            clientImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_user));
                        }
                    });
        }

    }

    /**
     * Each touch on the video shows or hides the play/pause button. Returning false leaves the
     * event unconsumed, so the view's own touch handling still runs.
     */
    private void touchListen() {
        brightcoveVideoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (playPauseToggle.getVisibility() == View.VISIBLE) {
                    playPauseToggle.setVisibility(View.INVISIBLE);
                } else {
                    playPauseToggle.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });
    }

    /**
     * Initializing views here
     */
    private void initViews() {
        setToolbar();
        seekBarHandler = new Handler();
        // Starts in the normal, non-full-screen window mode; fullVideoPlayerTask and
        // normalVideoPlayerTask later swap these same two flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        utils = new DateTimeUtils();
        likeImage.setOnLikeListener(this);
        // The like count comes from the intent extra, and the liked flag from the local database
        // row for this entry.
        gettingLike(numberOfLikes, dataBaseCurdOperation.getLikeValue(entryId));
        Logger.LogError("likessssCOunt1", numberOfLikes + dataBaseCurdOperation.getLikeValue(entryId));
        /**
         *  For Comments
         */
        commentInit(entryId);
        recyclerScrolling();
        // Built with the stored latitude and longitude; onlineSeen later triggers it through
        // startWatchingCall.
        startedWatchingCall = new StartedWatchingCall(this, entryId, myPrefs.getLatitude(), myPrefs.getLongitude());
    }

    /**
     * Sets up a vertical list that fills from the top, then loads comments from the local database
     * only; no comment fetch from the server happens in this method.
     */
    private void commentInit(String entryid) {
        commentNewArray = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        commentsList.setLayoutManager(linearLayoutManager);
        getAllCommentsCall(entryid);
    }

    /**
     * With no stored comments, or a null result, nothing is shown and the "no comments" view stays
     * as the layout left it. Otherwise the stored list and its size go to notifyReviewList.
     */
    private void getAllCommentsCall(String entryId) {
        if (dataBaseCurdOperation.getAllCommentFromTheDatabase(entryId) == null || dataBaseCurdOperation.getAllCommentFromTheDatabase(entryId).size() == 0) {

        } else {
            ArrayList<CommentNewArray> dBArray = dataBaseCurdOperation.getAllCommentFromTheDatabase(entryId);
            notifyReviewList(dBArray, entryId, dataBaseCurdOperation.getAllCommentFromTheDatabase(entryId).size());
        }
    }

    /**
     * Creates the row click listener used by the next adapter. Tapping a comment opens the
     * edit/delete popup for that row's position in the captured list.
     */
    private void urListenerEditComment(final ArrayList<CommentNewArray> commentArray, final String entryId) {
        onViewClickListner = new OnViewClickListner() {

            @Override
            public void setOnViewClickListner(View view, final int position) {
                commentOptionDialog(view, entryId, position, commentArray);
            }
        };
    }

    /**
     * Popup with delete and edit. Both need a connection; delete asks for confirmation first,
     * while edit opens a dialog pre-filled with the current text. The comment id is read from the
     * captured list at the tapped position.
     */
    private void commentOptionDialog(View view, final String entryId, final int position, final ArrayList<CommentNewArray> commentArray) {

        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:
                        if (NetworkUtilities.isConnectionAvailable(NewPlayvideoActivity.this)) {
                            alertDeleteVideo(commentArray, commentArray.get(position).getComment_id(), position, entryId);
                        } else {
                            Toast.makeText(NewPlayvideoActivity.this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.edit:
                        if (NetworkUtilities.isConnectionAvailable(NewPlayvideoActivity.this)) {
                            editCommentDialog(commentArray, commentArray.get(position).getComment_id(), commentArray.get(position).getComment(),
                                    entryId);
                        } else {
                            Toast.makeText(NewPlayvideoActivity.this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        popup.show();

    }

    /**
     * Confirmation before deleting. OK sets the make-tube-call preference and then starts
     * deleteComment; cancel only closes the dialog. The message font is replaced after show
     * because the message view exists only once the dialog is shown.
     */
    private void alertDeleteVideo(final ArrayList<CommentNewArray> commentArray, final String idComment, final int position, final String entryId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LorveVexDialogTheme);
        builder.setTitle("Alert");
        builder.setMessage(R.string.sureDelete)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        myPrefs.setMakeTubeCall(true);
                        deleteComment(idComment, position, commentArray, entryId);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    /**
     * Borderless edit dialog. Submit trims the text and refuses an empty result with a toast.
     * Otherwise it sends the edit and closes; cancel just closes.
     */
    private void editCommentDialog(final ArrayList<CommentNewArray> commentArray, final String commentId, final String commentText, final String entryId) {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.edit_comment);
        final EditText commentEdit = (EditText) alertDialog.findViewById(R.id.commentEdit);
        commentEdit.setText(commentText);
        Button submit = (Button) alertDialog.findViewById(R.id.submit);
        Button cancel = (Button) alertDialog.findViewById(R.id.cancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commentEdit.getText().toString().trim().equals("")) {
                    editComment(commentId, commentEdit.getText().toString().trim(), entryId, commentArray);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(NewPlayvideoActivity.this, "Please add your comment", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Player errors reported through ErrorListener are logged and rethrown as a RuntimeException
     * carrying the message.
     */
    @Override
    public void onError(String s) {

        Logger.LogError("NewException", "RUNtIME");
        throw new RuntimeException(s);

    }

    /**
     * Sends comment_id and updated_comment. Only on a successful response is the local row updated
     * and the list rebuilt from the database; failures hide the progress bar and go to utilHandler
     * with the API name.
     */
    private void editComment(final String commentId, final String newCommentText, final String entryId, final ArrayList<CommentNewArray> commentArray) {
        commentprogressBar.setVisibility(View.VISIBLE);
        Logger.LogError("hfhjhhjf", entryId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", commentId);
        jsonObject.addProperty("updated_comment", newCommentText);
        editCommentBeanCall = apiInterface.editCommentApi(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM,
                myPrefs.getMyDeviceId());
        editCommentBeanCall.enqueue(new retrofit2.Callback<EditCommentBean>() {
            @Override
            public void onResponse(Call<EditCommentBean> call, Response<EditCommentBean> response) {
                if (response.isSuccessful()) {
                    EditCommentBean editCommentBean = response.body();
                    dataBaseCurdOperation.updateComment(commentId, newCommentText);
                    Logger.LogError("NEWCOMMENT", newCommentText);
                    Toast.makeText(NewPlayvideoActivity.this, editCommentBean.getMessage(), Toast.LENGTH_SHORT).show();

                    notifyReviewList(dataBaseCurdOperation.getAllCommentFromTheDatabase(entryId), entryId, dataBaseCurdOperation.getAllCommentFromTheDatabase(entryId).size());
                    commentprogressBar.setVisibility(View.GONE);
                } else {
                    commentprogressBar.setVisibility(View.GONE);
                    utilHandler.newUser(response.code(), "Edit Comment API");
                }
            }

            @Override
            public void onFailure(Call<EditCommentBean> call, Throwable t) {
                commentprogressBar.setVisibility(View.GONE);
                utilHandler.failedCaseEvent(NewPlayvideoActivity.this, "Failed Case", t, "Edit Comment API");
            }
        });

    }

    /**
     * Sends comment_id to the server. On success the comment is removed from the captured list and
     * from the database, and the list is rebuilt from the database; the dialog is hidden in every
     * outcome.
     */
    private void deleteComment(final String idComment, final int position, final ArrayList<CommentNewArray> commentArray, final String entryId) {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", idComment);
        Logger.LogError("Tavi", "" + jsonObject);
        deleteCommentBeanCall = apiInterface.deleteComment(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        deleteCommentBeanCall.enqueue(new retrofit2.Callback<DeleteCommentBean>() {
            @Override
            public void onResponse(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                if (response.isSuccessful()) {
                    DeleteCommentBean deleteCommentBean = response.body();
                    // position is the row index captured when the popup was opened; the list
                    // reload right after replaces the adapter in any case.
                    commentArray.remove(position);
                    dataBaseCurdOperation.deleteComment(idComment);
                    notifyReviewList(dataBaseCurdOperation.getAllCommentFromTheDatabase(entryId), entryId, dataBaseCurdOperation.getAllCommentFromTheDatabase(entryId).size());
                    Toast.makeText(NewPlayvideoActivity.this, deleteCommentBean.getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.hide();
                } else {
                    progressDialog.hide();
                    utilHandler.newUser(response.code(), "Delete Comment Api");
                }
            }

            @Override
            public void onFailure(Call<DeleteCommentBean> call, Throwable t) {
                progressDialog.hide();
                utilHandler.failedCaseEvent(NewPlayvideoActivity.this, "Failed Case", t, "Delete Comment Api");
            }
        });

    }

    /**
     * The toolbar's back arrow takes the same path as the system back button.
     */
    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress();
            }
        });

    }

    /**
     * Custom toolbar press method Here
     */
    private void backPress() {
        // Three outcomes: after completion, playback and pending calls are stopped before closing.
        // A new advertisement not yet finished shows the quit warning instead of closing. Anything
        // else just closes.
        if (isCompleted) {
            cancelPlay();
            finish();
        } else if (newAdvertisment != null && newAdvertisment.equals("true")) {
            alertNotCompleted();
        } else {
            finish();
        }
    }

    /**
     * Stops the player if present, cancels every stored network call and the image countdown, then
     * finishes. cancelCalls itself also calls finish.
     */
    private void cancelPlay() {
        if (brightcoveVideoView != null) {
            brightcoveVideoView.stopPlayback();
        }
        cancelCalls();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    /**
     * Reads the launch extras into fields and fills the client name and post time. Nothing is set
     * if the intent or its extras are missing.
     */
    private void gettingValues() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Concatenating with "" turns a missing string extra into the text "null", so
                // these fields are never null after this point.
                videoUrl = "" + bundle.getString("imageUrl");
                Logger.LogError("VIDEOURL", "" + videoUrl);
                description = "" + bundle.getString("description");
                downloadedUrl = "" + bundle.getString("downloadedUrls");
                newAdvertisment = "" + bundle.getString("newAdvertisment");
                Logger.LogError("newAdvertisment", "" + newAdvertisment + "downloadedUrl" +downloadedUrl);
                advType = "" + bundle.getString("advType");
                totalView = "" + bundle.getString("totalView");
                Logger.LogError("TOTALVIEWWWWW", "" + totalView);
                clientUrl = "" + bundle.getString("clientUrl");
                clientPhoneNumber = "" + bundle.getString("clientPhoneNumber");
                Logger.LogError("TOTALLLLL", totalView + "clientttt" + clientPhoneNumber);
                advName = "" + bundle.getString("advName");
                clientName = "" + bundle.getString("clientName");
                entryId = "" + bundle.getString("entryId");

                // getInt returns 0 when the extra is absent.
                numberOfLikes = bundle.getInt("numberOfLikes");
                logo_image_url = "" + bundle.getString("logo_image_url");
                videoUrlMiPhones = "" + bundle.getString("videoMiUrl");
                // Shows the client name underlined in dark gray. A click on this view opens the
                // client contact dialog through onClick.
                SpannableString content = new SpannableString(clientName);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                content.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                videoName.setText(content);
                DateTimeUtils.parseandShowDate(bundle.getString("postTime"), postTime);
            }
        }
    }

    /**
     * An advType of "Image", in any letter case, shows the image path; anything else is treated as
     * video. Video plays online through PlayVideo, or offline from a downloaded file if one
     * exists.
     */
    private void playMyVideo() {

        if ("Image".equalsIgnoreCase(advType)) {
            showImage();
        } else {
            eventEmitter = brightcoveVideoView.getEventEmitter();
            /**
             * Showing seekbar by default becuase incase when plays video from downloading
             */
            seekBarVideo.setVisibility(View.VISIBLE);

            // This listener consumes every touch, so the SeekBar only shows progress and its own
            // drag handling never runs.
            seekBarVideo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            if (NetworkUtilities.isConnectionAvailable(this)) {
                new PlayVideo().execute();
            } else {
                offlineVideoHandling();
            }
        }
    }

    /**
     * Hides the video view and loads the image with the spinner visible. Without a connection it
     * shows the placeholder and a toast.
     */
    private void showImage() {
        brightcoveVideoView.setVisibility(View.GONE);
        progressVideo.setVisibility(View.VISIBLE);
        myImages.setVisibility(View.VISIBLE);
        if (NetworkUtilities.isConnectionAvailable(this)) {
            // Memory and network caching are turned off, so the image is fetched again on each
            // load.
            Picasso.with(this).load(videoUrl).
                    placeholder(R.drawable.place_holder).resize(200, 200).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE).into(myImages, new Callback() {
                @Override
                public void onSuccess() {
                    Logger.LogError("ImageSuccesss", "idjdsncndchd");
                    progressVideo.setVisibility(View.GONE);
                    // Only a new advertisement gets the countdown, which later marks it as seen.
                    if (newAdvertisment != null && newAdvertisment.equals("true")) {
                        showImageCounter();
                    }
                }

                @Override
                public void onError() {
                    progressVideo.setVisibility(View.GONE);
                    Toast.makeText(NewPlayvideoActivity.this, R.string.image_not_uploaded, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            myImages.setBackgroundResource(R.drawable.place_holder);
            progressVideo.setVisibility(View.GONE);
            Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void showImageCounter() {

        donutLayout.setVisibility(View.VISIBLE);
        // Runs 5000 ms with a tick every 10 ms, about 500 ticks. Each tick adds 0.3435, so after
        // 100 ticks (about 1 s) i is near 34.35.
        countDownTimer = new CountDownTimer(5000, 10) {

            public void onTick(long millisUntilFinished) {
                i = (float) (i + .3435);
                donutProgress.setProgress(i);
            }

            public void onFinish() {
                // When the countdown ends the ring is hidden and onlineSeen shows the seen
                // animation and reports the view.
                if (mContext != null) {
                    donutLayout.setVisibility(View.GONE);
                    Logger.LogError("onfinish", "called");
                    onlineSeen();
                }
            }
        }.start();

    }

    /**
     * Offline playback needs the external storage write permission and a file named after
     * downloadedUrl inside AppDirectory.DAILY_VIDEO. Otherwise the placeholder image is shown in
     * place of the video.
     */
    private void offlineVideoHandling() {
        boolean result;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        } else {
            result = false;
        }
        if (result) {
            String nameDownloadedUrl = ChatManager.getFilenameFromUrl(downloadedUrl);
            myDownloadedUrl = new File(AppDirectory.DAILY_VIDEO, nameDownloadedUrl);
            if (myDownloadedUrl.exists()) {
                new PlayVideo().execute();
            } else {
                myImages.setBackgroundResource(R.drawable.place_holder);
                myImages.setVisibility(View.VISIBLE);
                progressVideo.setVisibility(View.GONE);
            }
        } else {
            myImages.setBackgroundResource(R.drawable.place_holder);
            myImages.setVisibility(View.VISIBLE);
            progressVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (animation == animBounce) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Liked and unliked both call changingLikeFlag, which reads the stored flag to decide the new
     * state rather than trusting which callback fired.
     */
    @Override
    public void liked(LikeButton likeButton) {
        changingLikeFlag();
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        //to change the value of isLiked and Animation
        changingLikeFlag();
    }

    /**
     * recycler Scrolling Here
     */
    private void recyclerScrolling() {
        // On a move gesture inside the comment list, the parent is asked not to intercept, so the
        // list scrolls instead of the surrounding scroll view. Returning false leaves the gesture
        // with the RecyclerView.
        commentsList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();

                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
    }

    /**
     * Run video
     */

    private void runVideo() {
        // Sets the controls for a fresh playback: spinner on, replay and play/pause hidden,
        // full-screen button and video view shown. It then loads the source through
        // mediaControllerInIt.
        if (seekLayout != null) {
            seekLayout.setVisibility(View.VISIBLE);
        }
        progressVideo.setVisibility(View.VISIBLE);
        replay.setVisibility(View.GONE);
        playPauseToggle.setVisibility(View.GONE);
        full_btn.setVisibility(View.VISIBLE);
        myImages.setVisibility(View.GONE);
        brightcoveVideoView.setVisibility(View.VISIBLE);
        mediaControllerInIt();
    }

    /*
    * StartedCallBack
    * */
    private void startWatchingCall() {
        // Tells the server the ad was seen. If the server answers without success, the call fails,
        // or there is no internet, the entry is recorded as seen offline through
        // offlineImageHandling.
        startedWatchingCall.apiResponseCallBack(new StartedWatchingCall.StartedWatchingResponseInterface() {
            @Override
            public void onSuccess(Response<StartedWatchingBeans> response) {
                Logger.LogError("StartedWatchingImage", "success");

            }

            @Override
            public void noSuccess(Response<StartedWatchingBeans> response) {
                Logger.LogError("StartedWatchingImage", "notsuccess");
                offlineImageHandling();
                utilHandler.newUser(response.code(), "User Started Watching Video API");
            }

            @Override
            public void onFailure(String failure, Throwable t) {
                offlineImageHandling();
                utilHandler.failedCaseEvent(NewPlayvideoActivity.this, "Failed Case", t, "User Started Watching Video API");
                Logger.LogError("StartedWatchingImage", "failure");
            }

            @Override
            public void noInternet(boolean internetConnection) {
                offlineImageHandling();
            }
        });
    }

    /**
     * Records the entry as seen offline and sets its seen status to "true" in the local database.
     */
    private void offlineImageHandling() {
        VideoSeenOffline videoSeenOffline = new VideoSeenOffline();
        videoSeenOffline.setVideoSeenOffline(entryId);
        dataBaseCurdOperation.insertVideoSeenOffline(videoSeenOffline);
        dataBaseCurdOperation.updateSeenStatus(entryId, "true");
    }

    /**
     * When Backpress pressed
     */
    @Override
    public void onBackPressed() {
        // Routes the system back key through backPress, so unfinished new advertisements warn
        // before leaving.
        backPress();
    }

    /**
     * The quit warning. OK only sets isCompleted, so the screen stays open and the next back press
     * takes the isCompleted branch and closes it.
     */
    private void alertNotCompleted() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LorveVexDialogTheme);
        builder.setTitle("Alert");
        builder.setMessage(R.string.reallyQuit)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isCompleted = true;
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));

    }

    /**
     * Cancel Calls here
     */
    private void cancelCalls() {
        // Each stored call is cancelled only if it was created, since any of them may never have
        // started.
        if (likeCall != null) {
            likeCall.cancel();
        }
        if (startedWatchingCall != null) {
            startedWatchingCall.cancelCall();
        }
        if (getCommentPojoCall != null) {
            getCommentPojoCall.cancel();
        }
        if (addCommentPojoCall != null) {
            addCommentPojoCall.cancel();
        }
        if (moneyPojoCall != null) {
            moneyPojoCall.cancel();
        }
        if (deleteCommentBeanCall != null) {
            deleteCommentBeanCall.cancel();
        }
        if (editCommentBeanCall != null) {
            editCommentBeanCall.cancel();
        }
        finish();
    }

    /**
     * Starts the seen animation and the started-watching call, then posts the full-watch request
     * for the entry. A response without success, or a failure, falls back to checkForOffline.
     */
    private void addMoneyToUser(String entryId) {
        onlineSeen();
        EntryId entryIdCall = new EntryId(entryId);
        moneyPojoCall = apiInterface.watchedFullVideo(entryIdCall, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        moneyPojoCall.enqueue(new retrofit2.Callback<AddMoneyBeans>() {
            @Override
            public void onResponse(Call<AddMoneyBeans> call, Response<AddMoneyBeans> response) {
                if (!response.isSuccessful()) {
                    checkForOffline();
                }
            }

            @Override
            public void onFailure(Call<AddMoneyBeans> call, Throwable t) {
                checkForOffline();
                utilHandler.failedCaseEvent(NewPlayvideoActivity.this, "Failed Case", t, "Add Money API of Video");
            }
        });

    }

    /**
     * Only a new advertisement on its first viewing is recorded offline; replays and other ads
     * record nothing here.
     */
    private void checkForOffline() {
        if (newAdvertisment != null && newAdvertisment.equals("true")) {
            if (!isReplay) {
                offlineSeenAnimation();
            }
        }
    }

    /**
     * Shows the seen banner and sets the make-tube-call preference. After 100 ms it starts the
     * star particles and the started-watching request.
     */
    private void onlineSeen() {
        seenVideoLayout.setVisibility(View.VISIBLE);
        myPrefs.setMakeTubeCall(true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seenLayoutVisibility(seenVideoLayout);
                startWatchingCall();
            }
        }, 100);
    }

    /**
     * Same records as offlineImageHandling: an offline seen row for the entry and its seen status
     * set to "true".
     */
    private void offlineSeenAnimation() {
        VideoSeenOffline videoSeenOffline = new VideoSeenOffline();
        videoSeenOffline.setVideoSeenOffline(entryId);
        dataBaseCurdOperation.insertVideoSeenOffline(videoSeenOffline);
        dataBaseCurdOperation.updateSeenStatus(entryId, "true");
    }

    /**
     * Fires two one-shot bursts of 100 particles each, yellow and white stars, from the banner,
     * each particle living up to 5000 ms. After 3000 ms the banner is hidden and the seen dialog
     * opens.
     */
    private void seenLayoutVisibility(RelativeLayout seenVideoText) {

        new ParticleSystem(this, 100, R.mipmap.ic_yellow_star, 5000)
                .setSpeedRange(0.1f, 0.25f)
                .setScaleRange(0.9f, 1.5f)
                .setRotationSpeedRange(90, 180)
                .setInitialRotationRange(90, 360)
                .setFadeOut(200, new AccelerateInterpolator())
                .oneShot(seenVideoText, 100);

        new ParticleSystem(this, 100, R.mipmap.ic_white_star, 5000)
                .setSpeedRange(0.1f, 0.25f)
                .setScaleRange(0.9f, 1.5f)
                .setRotationSpeedRange(90, 180)
                .setInitialRotationRange(90, 360)
                .setFadeOut(200, new AccelerateInterpolator())
                .oneShot(seenVideoText, 100);


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seenVideoLayout.setVisibility(View.INVISIBLE);
                videoSeenDialogLogic();
                Logger.LogError("visbility", "" + seenVideoLayout.getVisibility());
            }
        }, 3000);

    }

    /**
     * Shows the seen alert only for the "Image" or "Video" advType, in any letter case; any
     * exception from the dialog is swallowed.
     */
    private void videoSeenDialogLogic() {
        try {
            if ("Image".equalsIgnoreCase(advType)) {
                utilHandler.seenVideoAlert(myText, "Image", clientPhoneNumber, clientUrl, entryId, logo_image_url);
            } else if ("Video".equalsIgnoreCase(advType)) {
                utilHandler.seenVideoAlert(myText, "Video", clientPhoneNumber, clientUrl, entryId, logo_image_url);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts entryid and the trimmed comment text with the auth token, platform and device id. On
     * success the make-tube-call preference is set and the new comment is stored and shown by
     * commentAddedCall.
     */
    private void addCommentCall() {
        commentprogressBar.setVisibility(View.VISIBLE);
        myText.getText().toString().trim();
        JsonObject metaJson = new JsonObject();
        metaJson.addProperty("entryid", entryId);
        metaJson.addProperty("comment", myText.getText().toString().trim());
        Logger.LogError("HDHDHDH", metaJson.toString());
        addCommentPojoCall = apiInterface.addComment(metaJson, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        addCommentPojoCall.enqueue(new retrofit2.Callback<AddCommentNew>() {
            @Override
            public void onResponse(Call<AddCommentNew> call, Response<AddCommentNew> response) {
                if (response.isSuccessful()) {
                    dismissDialog();
                    myPrefs.setMakeTubeCall(true);
                    Logger.LogError("RESPONSEEE", response.body().toString());
                    commentAddedCall(response);
                } else {
                    dismissDialog();
                    utilHandler.newUser(response.code(), "Add Comment API");
                }
            }

            @Override
            public void onFailure(Call<AddCommentNew> call, Throwable t) {
                dismissDialog();
                utilHandler.failedCaseEvent(NewPlayvideoActivity.this, "Failed Case", t, "Add Comment API");
            }
        });


    }

    /**
     * Changing the status bar color needs API 21 or higher; on older devices the call does
     * nothing.
     */
    private void setStatusBarColor(int statusBarColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * Shows the toolbar title and the primary dark status bar only when the app bar is fully
     * collapsed.
     */
    private void initializeAppBarLayout() {
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;

            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read once, on the first offset event, when the layout has been
                // measured.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Fully collapsed means the offset equals minus the range, for example range 400
                // and offset -400. isShow makes the switch back happen once when the bar starts
                // expanding, not on every offset event.
                if (scrollRange + verticalOffset == 0) {
                    toolbarText.setVisibility(View.VISIBLE);
                    setStatusBarColor(ContextCompat.getColor(NewPlayvideoActivity.this, R.color.colorPrimaryDark));
                    isShow = true;
                } else if (isShow) {
                    toolbarText.setVisibility(View.INVISIBLE);
                    setStatusBarColor(ContextCompat.getColor(NewPlayvideoActivity.this, android.R.color.black));
                    isShow = false;
                }
            }
        });
    }


    /**
     * Hides the comment progress bar; the null check covers a call that arrives after the views
     * were unbound.
     */
    public void dismissDialog() {
        if (commentprogressBar != null) {
            commentprogressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only when the response is not marked as an error is the first comment in the returned list
     * stored in the database. The list is then rebuilt from the database, with the server's
     * comment count deciding the empty view.
     */
    private void commentAddedCall(Response<AddCommentNew> response) {
        AddCommentNew addCommentNew = response.body();
        Logger.LogError("response", "successss");
        if (!addCommentNew.isError()) {
            AddCommentInner addCommentInner = addCommentNew.getObject();
            String entryIdReview = addCommentInner.getEntry_id();
            Logger.LogError("entryyyy", entryIdReview + "dfdfgfggf" + entryId);
            int numberOfComment = addCommentInner.getNumber_of_comments();
            ArrayList<CommentNewArray> commentAdded = addCommentInner.getComments();
            CommentNewArray commentNewArray = new CommentNewArray();
            // Only the first element of the returned comments is read; it is taken to be the one
            // just added.
            String commentedBy = commentAdded.get(0).getName();
            String commentId = commentAdded.get(0).getComment_id();
            String commentedText = commentAdded.get(0).getComment();
            String commentTime = commentAdded.get(0).getDate();
            Logger.LogError("commmemeeee", commentTime);
            UserIdCommentNew commentPerson = commentAdded.get(0).getUser_id();
            String userWhoCommentedUserId = commentPerson.get_id();
            String imageUrlCommented = commentPerson.getImage_url();
            boolean isDeleted = commentAdded.get(0).isDeleted();
            dataBaseCurdOperation.insertCommentId(commentId, commentedBy, commentedText, commentTime, imageUrlCommented, entryIdReview, userWhoCommentedUserId);
            notifyReviewList(dataBaseCurdOperation.getAllCommentFromTheDatabase(entryIdReview), entryIdReview, numberOfComment);
        }
    }

    /**
     * A count above 0 hides the "no comments" text. A new listener and a new adapter are built on
     * every call, so the listener must be created before the adapter that receives it.
     */
    private void notifyReviewList(ArrayList<CommentNewArray> commentAdded, String entryIdReview, int noOfReview) {
        if (noOfReview > 0) {
            noComments.setVisibility(View.INVISIBLE);
        } else {
            noComments.setVisibility(View.VISIBLE);
        }
        urListenerEditComment(commentAdded, entryIdReview);
        commentNewAdapter = new CommentNewAdapter(this, commentAdded, onViewClickListner);
        commentsList.setAdapter(commentNewAdapter);
        commentNewAdapter.notifyDataSetChanged();
    }

    /**
     * Passes isFullScreen() straight to setFullScreen. Because isFullScreen returns the negation
     * of mFullScreen, each call switches to the opposite of the current state.
     */
    public void toggleFullScreen() {
        setFullScreen(isFullScreen());
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            mFullScreen = fullScreen;
            new fullVideoPlayerTask().execute();
        } else {
            mFullScreen = fullScreen;
            new normalVideoPlayerTask().execute();
        }
    }

    /**
     * Returns !mFullScreen. Starting from false it returns true, so the first toggle enters full
     * screen and the next one leaves it.
     */
    public boolean isFullScreen() {
        return !mFullScreen;
    }

    /**
     * Converts dp using densityDpi over 160, rounded. At 480 dpi, 200 dp is 200 × 3 = 600 px and
     * 225 dp is 675 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.densityDpi / 160f));
        return px;
    }

    /*
    * Changing like Here
    * */
    private void changingLikeFlag() {
        // The button is disabled and then re-enabled right after the request is queued or the
        // offline change is stored, not when the server answers.
        likeImage.setEnabled(false);
        if (NetworkUtilities.isConnectionAvailable(mContext)) {
            onlineModeLike();
            likeImage.setEnabled(true);
        } else {
            offlineLike(dataBaseCurdOperation.getLikeCount(entryId));
            likeImage.setEnabled(true);
        }
    }

    /*
    * Online like
    * */
    private void onlineModeLike() {
        // Sends the opposite of the stored flag. If the flag is neither "true" nor "false", no
        // request is sent.
        if (dataBaseCurdOperation.getLikeValue(entryId).equals("false")) {
            likeUnlikeCall("true");
        } else if (dataBaseCurdOperation.getLikeValue(entryId).equals("true")) {
            likeUnlikeCall("false");
        }
        myPrefs.setMakeTubeCall(true);
    }

    private void reset() {
        likeImage.setVisibility(View.VISIBLE);
    }


    /**
     * Here Like Calls show happen
     */
    private void likeUnlikeCall(final String isValue) {
        // Sends the entry id and the requested flag. Success applies the server's count; a failed
        // response or failure applies the change locally through offlineLike, so the tap still
        // takes effect.
        Logger.LogError("likefalg", isValue);
        likeCall = apiInterface.newlikeUnlike(entryId, isValue, myPrefs.getAuthToken(), Config.APP_PLATFORM,
                myPrefs.getMyDeviceId());
        likeCall.enqueue(new retrofit2.Callback<LikeBeansApi>() {
            @Override
            public void onResponse(Call<LikeBeansApi> call, Response<LikeBeansApi> response) {

                if (response.isSuccessful()) {
                    Logger.LogError("responseLike", response.body().toString());
                    getLikeResponse(response, isValue);
                } else {
                    likeImage.setEnabled(true);
                    utilHandler.newUser(response.code(), "Like Unlike API");
                    offlineLike(dataBaseCurdOperation.getLikeCount(entryId));
                }
            }

            @Override
            public void onFailure(Call<LikeBeansApi> call, Throwable t) {
                likeImage.setEnabled(true);
                utilHandler.failedCaseEvent(NewPlayvideoActivity.this, "Failed Case", t, "Like Unlike API");
                offlineLike(dataBaseCurdOperation.getLikeCount(entryId));
            }
        });

    }

    /**
     * Flips the stored flag and moves the stored count by one, for example "false" with 12 likes
     * becomes "true" with 13 shown. Every call also adds a VideoLikeOffline row for the entry and
     * sets the make-tube-call preference.
     */
    private void offlineLike(int likeCount) {
        Logger.LogError("counttttt", "" + likeCount);
        if (dataBaseCurdOperation.getLikeValue(entryId).equals("false")) {

            dataBaseCurdOperation.updateTubeLike(entryId, "true");
            dataBaseCurdOperation.updateLikeCount(entryId, likeCount + 1);
            Logger.LogError("number", "" + (likeCount + 1));
            totalLikes.setText(UtilHandler.withSuffix(likeCount + 1));
            likeImage.setLiked(true);
            Logger.LogError("likeFlagValue1", "" + dataBaseCurdOperation.getLikeValue(entryId));
        } else if (dataBaseCurdOperation.getLikeValue(entryId).equals("true")) {
            dataBaseCurdOperation.updateTubeLike(entryId, "false");
            dataBaseCurdOperation.updateLikeCount(entryId, likeCount - 1);
            Logger.LogError("number", "" + (likeCount - 1));
            totalLikes.setText(UtilHandler.withSuffix(likeCount - 1));
            likeImage.setLiked(false);
            Logger.LogError("likeFlagValue2", "" + dataBaseCurdOperation.getLikeValue(entryId));
        }
        likeImage.setEnabled(true);
        myPrefs.setMakeTubeCall(true);
        VideoLikeOffline videoLikeOffline = new VideoLikeOffline();
        videoLikeOffline.setVideoLikeOffline(entryId);
        Logger.LogError("android", "" + videoLikeOffline);
        dataBaseCurdOperation.insertLikeOffline(videoLikeOffline);
    }
    /**
     * Getting like flag here
     */
    private void gettingLike(int getLikeCount, final String getLikeFlag) {
        // Shows the count and sets the button from the stored flag; a flag other than "true" or
        // "false" leaves both unchanged.
        Logger.LogError("likeFlag5", getLikeFlag);
        if (getLikeFlag.equals("false")) {
            likeImage.setLiked(false);
            totalLikes.setText(UtilHandler.withSuffix(getLikeCount));
        } else if (getLikeFlag.equals("true")) {
            totalLikes.setText(UtilHandler.withSuffix(getLikeCount));
            likeImage.setLiked(true);
        }
    }

    /**
     * Reads number_of_likes from the response object and applies it with the flag that was sent.
     */
    private void getLikeResponse(Response<LikeBeansApi> response, final String isValue) {
        final LikeBeansApi likePojo = response.body();
        LikeInnerBeans likeInner = likePojo.getObject();
        final String likesCount = likeInner.getNumber_of_likes();
        gettingLikeFlag(likesCount, isValue);
        Logger.LogError("likessssCOunt2", likesCount);
        myPrefs.setMakeTubeCall(true);
    }

    /**
     * Stores the sent flag and shows the server count. Long.parseLong throws if the count is not a
     * plain integer string.
     */
    private void gettingLikeFlag(String likesCount, String likeFlag) {
        if (likeFlag.equals("false")) {
            dataBaseCurdOperation.updateTubeLike(entryId, "false");
            likeImage.setLiked(false);
            totalLikes.setText(UtilHandler.withSuffix(Long.parseLong(likesCount)));
            Logger.LogError("likeFlagValue1", "" + dataBaseCurdOperation.getLikeValue(entryId));
        } else if (likeFlag.equals("true")) {
            dataBaseCurdOperation.updateTubeLike(entryId, "true");
            totalLikes.setText(UtilHandler.withSuffix(Long.parseLong(likesCount)));
            likeImage.setLiked(true);
            Logger.LogError("likeFlagValue2", "" + dataBaseCurdOperation.getLikeValue(entryId));
        }
    }


    private void mediaControllerInIt() {
        // Removing the player's own controller leaves the seek bar and buttons in this layout as
        // the only controls.
        brightcoveVideoView.setMediaController((MediaController) null);
        seekListener();
        if (NetworkUtilities.isConnectionAvailable(this)) {
            // Online plays the stream URL. Offline plays the file found by offlineVideoHandling;
            // if none was set, no source is given.
            if (videoUrl != null) {
                myVideoUri = Uri.parse(videoUrl);
                brightcoveVideoView.setVideoURI(myVideoUri);
            }
        } else {
            if (myDownloadedUrl != null) {
                Uri.parse(myDownloadedUrl.toString());
                Logger.LogError("mydownloaded url", myDownloadedUrl.toString());
                brightcoveVideoView.setVideoPath("" + myDownloadedUrl.toString());
            }
        }

        // didPlay and completed are once-listeners, so they are registered again for each
        // playback, including replays.
        playVideo(eventEmitter);
        completionCall(eventEmitter);
        // The on(...) listeners persist, so they are added only the first time to avoid duplicate
        // handlers after a replay.
        if (!playerListenersAdded) {
            bufferingCall(eventEmitter);
            errorListen(eventEmitter);
            activityPlayerListener(eventEmitter);
            playerListenersAdded = true;
        }
        brightcoveVideoView.setOnPreparedListener(mOnPreparedListener);

    }

    /**
     * Remembers the seek progress and position when the player reports the activity paused, then
     * pauses playback. On resume it restores them and starts again, but only if a position above 0
     * was saved.
     */
    private void activityPlayerListener(EventEmitter eventEmitter) {
        eventEmitter.on("activityPaused", new EventListener() {
            @Override
            public void processEvent(Event event) {
                seekProgress = seekBarVideo.getProgress();
                brightcoveVideoView.pause();
                playPauseToggle.setImageResource(R.mipmap.ic_play);
                mCurrent = brightcoveVideoView.getCurrentPosition();
            }
        });

        eventEmitter.on("activityResumed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                if (mCurrent > 0) {
                    seekBarVideo.setProgress(seekProgress);
                    brightcoveVideoView.seekTo(mCurrent);
                    brightcoveVideoView.start();
                    playPauseToggle.setImageResource(R.mipmap.ic_pause);
                }
            }
        });
    }

    /**
     * The spinner is shown while the player buffers and hidden when buffering ends.
     */
    private void bufferingCall(EventEmitter eventEmitter) {
        eventEmitter.on("bufferingStarted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                progressVideo.setVisibility(View.VISIBLE);
            }
        });

        eventEmitter.on("bufferingCompleted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                progressVideo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On completion the video's touch toggle is removed, the replay button is shown and
     * isCompleted is set. Online the user is credited through AddMoneyToUser; offline only the
     * seen record may be written. Any exception from this path is swallowed.
     */
    private void completionCall(EventEmitter eventEmitter) {
        eventEmitter.once("completed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                brightcoveVideoView.setOnTouchListener(null);
                playPauseToggle.setVisibility(View.GONE);
                replay.setVisibility(View.VISIBLE);
                isCompleted = true;
                try {
                    if (NetworkUtilities.isConnectionAvailable(mContext)) {
                        new AddMoneyToUser().execute();
                    } else {
                        checkForOffline();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * On the first actual playback the spinner is hidden and the seek display is started.
     */
    private void playVideo(EventEmitter eventEmitter) {
        eventEmitter.once("didPlay", new EventListener() {
            @Override
            public void processEvent(Event event) {
                progressVideo.setVisibility(View.GONE);
                startSeek();
            }
        });
    }

    /**
     * A general error is only reported and logged, and only once. Unplayable or missing sources
     * also open the error dialog each time they occur.
     */
    private void errorListen(EventEmitter eventEmitter) {
        eventEmitter.once("error", new EventListener() {
            @Override
            public void processEvent(Event event) {
                Events.sendVideoBreakDownEventOnFabric("BreakDown due toerror");
                Logger.LogError("EVENT_TYPE", "ERROR");

            }
        });
        eventEmitter.on("sourceNotPlayable", new EventListener() {
            @Override
            public void processEvent(Event event) {
                utilHandler.errorDialogHandler();
                Events.sendVideoBreakDownEventOnFabric("BreakDown due tosourceNotPlayable");
                Logger.LogError("EVENT_TYPE", "SOURCE_NOT_PLAYABLE");
            }
        });

        eventEmitter.on("sourceNotFound", new EventListener() {
            @Override
            public void processEvent(Event event) {
                utilHandler.errorDialogHandler();
                Events.sendVideoBreakDownEventOnFabric("BreakDown due tosourceNotFound");
                Logger.LogError("EVENT_TYPE", "SOURCE_NOT_PLAYABLE");
            }
        });

    }

    /**
     * Video Melisecond Here
     */
    public void startSeek() {

        // updating here all views and positions
        disableSeekbar();

        // Starts the seek refresh, then shows the total time. Multiplying by 1000 and dividing by
        // 1000 gives back the same value, so a duration of 90000 is passed to stringForTime as
        // 90000.
        long duration = brightcoveVideoView.getDuration();

        currentSeek = brightcoveVideoView.getCurrentPosition();
        long position = duration;

        position = position * 1000;
        long newposition = (long) (position / 1000);

        if (mEndTime != null) {
            mEndTime.setText(utilHandler.stringForTime((int) newposition));

        }

    }

    /**
     * Crediting runs on the UI thread through runOnUiThread. Only a new advertisement on its first
     * viewing is credited, and exceptions are swallowed.
     */
    private class AddMoneyToUser extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (newAdvertisment != null && newAdvertisment.equals("true")) {
                            if (isReplay == false) {
                                addMoneyToUser(entryId);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
            return null;
        }
    }

    /**
     * Returns to portrait and the normal layout: toolbar, details and comment box shown, scroll
     * view touches enabled, app bar 225 dp and video container 200 dp high. The orientation is
     * requested from the background thread, and all view work is posted to the UI thread.
     */
    private class normalVideoPlayerTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myText.setFocusableInTouchMode(true);
                    toolbar.setVisibility(View.VISIBLE);
                    videoDetailScrollView.setOnTouchListener(null);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    appbarLayout.setY(0f);
                    appbarLayout.setLayoutParams(new android.support.design.widget.CoordinatorLayout.LayoutParams
                            (android.support.design.widget.CoordinatorLayout.LayoutParams.MATCH_PARENT, dpToPx(225)));
                    videoViewContainer.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, dpToPx(200)));
                    appbarLayout.invalidate();
                    videoDetailScrollView.setVisibility(View.VISIBLE);
                    full_btn.setImageResource(R.mipmap.ic_fullscreen);
                    videoViewContainer.invalidate();
                    sendTextLayout.setVisibility(View.VISIBLE);
                    sendTextLayout.invalidate();
                    toolbar.invalidate();

                }
            });
            return null;
        }
    }

    /**
     * Switches to landscape full screen. The video container fills the screen, the toolbar,
     * details and comment box are hidden, and dragging the app bar or scrolling the details is
     * blocked.
     */
    private class fullVideoPlayerTask extends AsyncTask<Void, Void, Void> {
        int screenWidth = 0;
        int screenHeight = 0;

        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myText.setFocusable(false);
                    videoDetailScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                }
            });

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // The larger and smaller sides are taken whichever way the metrics were read, so the
            // size is landscape even before the rotation applies; for example, 1080×1920 gives
            // 1920×1080.
            screenWidth = Math.max(displaymetrics.widthPixels, displaymetrics.heightPixels);
            screenHeight = Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myText.setFocusable(true);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    appbarLayout.setY(0);
                    appbarLayout.setLayoutParams(new android.support.design.widget.CoordinatorLayout.LayoutParams
                            (screenWidth, screenHeight));
                    videoViewContainer.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(screenWidth, screenHeight));
                    // Consuming every touch stops the hidden details view from scrolling while in
                    // full screen.
                    videoDetailScrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    toolbar.setVisibility(View.GONE);
                    videoDetailScrollView.setVisibility(View.GONE);
                    toolbar.invalidate();
                    appbarLayout.invalidate();
                    videoViewContainer.invalidate();
                    sendTextLayout.setVisibility(View.GONE);
                    sendTextLayout.invalidate();
                    justBelow.invalidate();

                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
                    params.setBehavior(new AppBarLayout.Behavior());
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                    // A fresh Behavior whose drag callback refuses dragging, so the user cannot
                    // collapse the full-screen app bar by dragging it.
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                    full_btn.setImageResource(R.mipmap.ic_fullscreen_exit);
                }
            });
            return null;
        }
    }

    /**
     * Creates playHandler and starts runVideo on the UI thread; the background step does nothing
     * else.
     */
    private class PlayVideo extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playHandler = new Handler();
                    runVideo();
                }
            });
            return null;
        }
    }

    private void seekListener() {
        seekBarVideo.setOnSeekBarChangeListener(mSeekListener);
    }

    /**
     * Every 100 ms copies the player's position and duration into the seek bar and posts itself
     * again. It is stopped on tracking touches, before each restart in disableSeekbar, and in
     * onDestroy.
     */
    private Runnable updateTimeTask = new Runnable() {
        public void run() {
            if (brightcoveVideoView != null) {
                seekBarVideo.setProgress(brightcoveVideoView.getCurrentPosition());
                seekBarVideo.setMax(brightcoveVideoView.getDuration());
                seekBarHandler.postDelayed(updateTimeTask, 100);
            }
        }
    };

    /**
     * Progress changes update the current-time text through stringForTime, whether set by the
     * refresh loop or restored after a pause.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
            if (mCurrentTime != null) {
                mCurrentTime.setText(utilHandler.stringForTime(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seekBarHandler.removeCallbacks(updateTimeTask);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekBarHandler.removeCallbacks(updateTimeTask);
            // The seek target passed to the player is the bar's progress times 1000; afterwards
            // the refresh loop is restarted if the player is still playing.
            brightcoveVideoView.seekTo(seekBarVideo.getProgress() * 1000);
            disableSeekbar();
        }
    };

    /**
     * Starts playback as soon as the source is prepared, so no separate start is needed after a
     * source is set.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        // Starts playback once the media is prepared
        @Override
        public void onPrepared(MediaPlayer mp) {
            Logger.LogError("PreparedLand", "Preapered");
            brightcoveVideoView.start();
        }
    };

    /**
     * While playing, hides the spinner and restarts the refresh loop, removing any pending run
     * first so only one loop is ever queued. When not playing, it shows the spinner instead.
     */
    private void disableSeekbar() {

        if (brightcoveVideoView.isPlaying()) {
            progressVideo.setVisibility(View.GONE);
            seekBarHandler.removeCallbacks(updateTimeTask);
            seekBarHandler.postDelayed(updateTimeTask, 100);
        } else {
            progressVideo.setVisibility(View.VISIBLE);
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        // The chat head service is stopped whenever this screen goes to the background.
        stopService(new Intent(this, ChatHeadService.class));
    }

    @Override
    protected void onDestroy() {
        if (seekBarHandler != null) {
            seekBarHandler.removeCallbacks(updateTimeTask);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Compared by reference with this activity's view, so a newer instance's overlay held in
        // the static field is left alone.
        if (likesComments != null && likesComments == findViewById(R.id.rel_coach_mark_likes_comments)) {
            likesComments = null;
        }
        super.onDestroy();
    }

}
