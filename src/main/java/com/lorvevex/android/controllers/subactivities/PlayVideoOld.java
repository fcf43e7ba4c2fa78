/*
 * Shows one feed entry, either an image or a video, together with its description, like count and
 * comment thread, and reads every value from the launching intent's extras. onCreate binds the
 * views, then initViews runs the start-up chain: toolbar, intent values, playback setup, first
 * comment load, like state, client logo and description. Video plays in a VideoView whose progress
 * is drawn on a custom seek bar refreshed every 100 ms by updateTimeTask on seekBarHandler. A
 * finished video or a loaded image is reported to the server through addMoneyToUser. Comments,
 * likes, edits and deletes are Retrofit calls queued with the stored auth token, and the call
 * fields are kept so cancelCalls can cancel any still pending when the user backs out.
 */
package com.lorvevex.android.controllers.subactivities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.inneradpterdrawer.CommentAdapter;
import com.lorvevex.android.beans.tube.commentbeans.DeleteCommentBean;
import com.lorvevex.android.beans.tube.commentbeans.EditCommentBean;
import com.lorvevex.android.beans.tube.commentbeans.GetCommentBeans;
import com.lorvevex.android.beans.tube.commentbeans.GetCommentInner;
import com.lorvevex.android.beans.tube.commentbeans.GetCommentsName;
import com.lorvevex.android.beans.tube.likebeans.LikeBeans;
import com.lorvevex.android.beans.tube.likebeans.LikeInner;
import com.lorvevex.android.beans.tube.moneymaking.AddMoneyBeans;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.ConnectionCheck;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.DateTimeUtils;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.jsonclasses.EntryId;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * The view fields have no access modifier so the binder in the same package can assign them. They
 * are null before ButterKnife.bind and again after unbind in onDestroy.
 */
public class PlayVideoOld extends LogoutActivity implements Serializable {
    /**
     * A description longer than this many laid-out lines is handed by checkForTextLength to
     * utilHandler.makeTextViewResizable with the label View More.
     */
    final int MAXIMUM_DESCRIPTION_LINES = 3;
    @Bind(R.id.myVideos)
    VideoView myVideos;
    @Bind(R.id.full_layout)
    RelativeLayout full_layout;
    @Bind(R.id.app_bar)
    Toolbar toolbar;
    @Bind(R.id.commentsList)
    RecyclerView commentsList;
    @Bind(R.id.likeImage)
    ImageView likeImage;
    @Bind(R.id.videoName)
    TextView videoName;
    @Bind(R.id.myImages)
    ImageView myImages;
    @Bind(R.id.descriptionText)
    TextView descriptionText;
    @Bind(R.id.full_btn)
    TextView full_btn;
    @Bind(R.id.totalLikes)
    TextView totalLikes;
    @Bind(R.id.playPauseToggle)
    Button playPauseToggle;
    @Bind(R.id.shareBtn)
    ImageView shareBtn;
    @Bind(R.id.myText)
    EditText myText;
    @Bind(R.id.postTime)
    AppCompatTextView postTime;
    @Bind(R.id.sendBtn)
    Button sendBtn;
    @Bind(R.id.NoComments)
    TextView noComments;
    @Bind(R.id.clientImage)
    ImageView clientImage;
    @Bind(R.id.videoViewContainer)
    LinearLayout videoViewContainer;
    @Bind(R.id.videoDetailScrollView)
    ScrollView videoDetailScrollView;
    @Bind(R.id.mediacontroller_progress)
    SeekBar seekBarVideo;
    /**
     * seekBarHandler runs updateTimeTask on the main thread. Its pending posts are removed on
     * seek-bar touch, on back press and in onDestroy.
     */
    Handler likeHandlers, seekBarHandler;
    @Bind(R.id.justBelow)
    LinearLayout justBelow;
    ProgressBar progressBar;
    ApiInterface apiInterface;
    private Context mContext;
    int currentSeek;
    @Bind(R.id.time_current)
    TextView mCurrentTime;
    @Bind(R.id.totalTime)
    TextView mEndTime;
    MediaPlayer mediaPlayer;
    DisplayMetrics displayMetrics;

    /**
     * Set by setFullScreen before the matching layout task starts. It is read only through
     * isFullScreen.
     */
    private boolean mFullScreen = false;
    MediaController mediaController;
    Handler handler;
    /**
     * Local copy of the video under AppDirectory.DAILY_VIDEO. It is set only when playMyVideo runs
     * without a connection, and mediaControllerCall plays it when it is still offline.
     */
    File myDownloadedUrl;
    Uri myVideoUri;
    UtilHandler utilHandler;
    Call<LikeBeans> likeCall;
    Call<GetCommentBeans> getCommentPojoCall, addCommentPojoCall;
    String commentId;
    CommentAdapter commentAdapter;
    /**
     * Filled by gettingValues as "" + extra, so a missing key becomes the four-letter text null
     * rather than a null reference. The fields stay null only when the intent had no extras at
     * all.
     */
    String likeFlag, entryId, videoUrl, description, downloadedUrl, advType, advName, newAdvertisment, clientName;
    String numberOfLikes, logo_image_url;
    int videoHeight, videoWidth;
    ArrayList<GetCommentsName> commentArray;
    OnViewClickListner onViewClickListner;
    /**
     * Static, so it is shared by every instance of this activity. onDestroy clears it only while
     * it still belongs to the instance being destroyed.
     */
    public static RelativeLayout likesComments;
    @Bind(R.id.seekLayout)
    LinearLayout seekLayout;
    Call<AddMoneyBeans> moneyPojoCall;
    HashMap<String, Boolean> entryIdValueSeen;
    MyPrefs myPrefs;
    Call<DeleteCommentBean> deleteCommentBeanCall;
    Call<EditCommentBean> editCommentBeanCall;
    @Bind(R.id.replay)
    Button playCompleted;
    /**
     * Formats the postTime extra into the postTime label in gettingValues.
     */
    DateTimeUtils utils = new DateTimeUtils();
    /**
     * Starts true. It becomes false after a successful watched-video report for an entry whose
     * newAdvertisment extra is "true", and then onResume no longer restarts playback.
     */
    boolean isVideoPlayed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext is assigned before any callback can read it, and ButterKnife.bind must run
        // before initViews because every step there touches bound views.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.video_old_activty);
        ButterKnife.bind(this);
        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {

        // The order matters. gettingValues must run before playMyVideo, commentInit,
        // gettingLikeFlag and setClientLogo, which all read the fields it fills (advType,
        // videoUrl, entryId, likeFlag, numberOfLikes, logo_image_url).
        setToolbar();
        seekBarHandler = new Handler();
        likeHandlers = new Handler();
        myPrefs = new MyPrefs(this);
        // Keeps the status bar visible on entry. normalVideoPlayerTask sets the same two flags
        // when leaving full screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        myPrefs = new MyPrefs(this);
        // Every request made from this screen goes through this one Retrofit interface built for
        // Config.BASE_URL_1.
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        // The loading spinner is not a bound field, so it is looked up directly. The image, video,
        // error and layout paths show and hide it.
        progressBar = (ProgressBar) findViewById(R.id.progressVideo);
        gettingValues();
        playMyVideo();
        commentInit(entryId);
        gettingLikeFlag(numberOfLikes, likeFlag);
        setClientLogo(logo_image_url);
        utilHandler = new UtilHandler(this);
        descriptionText.setText(description);
        checkForTextLength();
        // Coach-mark overlay for likes and comments. onResume shows it while the preference flag
        // is set.
        likesComments = (RelativeLayout) findViewById(R.id.rel_coach_mark_likes_comments);
        recyclerScrolling();
    }

    /**
     * Builds the listener that updateListComment hands to CommentAdapter. It captures the same
     * list the adapter was built from, so a position reported by the adapter indexes that list.
     */
    private void urListenerEditComment(ArrayList<GetCommentsName> commentArray, String entryId){
        onViewClickListner = new OnViewClickListner() {
            @Override
            public void setOnViewClickListner(View view, int position) {
                commentOptionDialog(view, entryId, position, commentArray);
            }
        };
    }

    /**
     * Anchors an edit/delete popup to the tapped comment view. Edit opens editCommentDialog with
     * the comment's id and current text, and delete starts DeleteComment for the id at that
     * position. The listener returns true for every item, marking the click as handled.
     */
    private void commentOptionDialog(View view, String entryId, final int position, final ArrayList<GetCommentsName> commentArray) {
        PopupMenu popup = new PopupMenu(this, view);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.edit:
                        editCommentDialog(commentArray.get(position).get_id(), commentArray.get(position).getComment(), entryId);
                        Logger.LogError("ID", commentArray.get(position).get_id() + "entryId" + entryId);
                        break;
                    case R.id.delete:
                         new DeleteComment(commentArray.get(position).get_id(), position, commentArray).execute();
                        break;
                }
                return true;
            }
        });
        //displaying the popup
        popup.show();
    }

    /**
     * doInBackground only raises the MakeTubeCall preference flag and queues the request. Retrofit
     * runs the network work on its own thread and delivers the response callback on the main
     * thread, where the list and views are updated.
     */
    public class DeleteComment extends AsyncTask<Void, Void, Void> {
        String id;
        int position;
        ArrayList<GetCommentsName> commentArray;

        public DeleteComment(String id, int position, ArrayList<GetCommentsName> commentArray) {
            this.id = id;
            this.position = position;
            this.commentArray = commentArray;
        }

        @Override
        protected Void doInBackground(Void... params) {
            myPrefs.setMakeTubeCall(true);
            deleteComment(id, position, commentArray);
            return null;
        }
    }

    /**
     * The comment is removed locally on success, with no reload from the server. The entry at
     * position goes first, then deleted entries are dropped and notifyDataChange rebuilds the
     * adapter. A non-success code is passed to utilHandler.newUser, and a network failure shows a
     * connection toast.
     */
    private void deleteComment(String idComment, final int position, final ArrayList<GetCommentsName> commentArray){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", idComment);
        Logger.LogError("Rob", "" + jsonObject);
        // The request body is {"comment_id": id}, sent with the auth token from preferences.
        deleteCommentBeanCall = apiInterface.deleteComment(jsonObject, myPrefs.getAuthToken());
        deleteCommentBeanCall.enqueue(new retrofit.Callback<DeleteCommentBean>() {
            @Override
            public void onResponse(Response<DeleteCommentBean> response, Retrofit retrofitInstance) {
                if (response.isSuccess()) {
                    DeleteCommentBean deleteCommentBean = response.body();
                    commentArray.remove(position);
                    for(int i=0;i<commentArray.size();i++){
                        if(commentArray.get(i).isDeleted()){
                            commentArray.remove(i);
                        }
                    }
                    // This entryId is the activity field, not a parameter; updateListComment reads
                    // the field as well.
                    notifyDataChange(commentArray, entryId);
                    Toast.makeText(PlayVideoOld.this, deleteCommentBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(PlayVideoOld.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // custom dialog for edit comment
    private void editCommentDialog(final String id, String commentText, final String entryId) {
        // Untitled dialog with a transparent window background. Submit sends the trimmed text
        // through EditComment and closes, and cancel only closes.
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
                new EditComment(id, commentEdit.getText().toString().trim(), entryId).execute();
                alertDialog.dismiss();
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
     * Reports the server message and, once the edit succeeds, reloads the comment list.
     */
    private void editComment(String commentId, String commentText, final String entryId) {
        Logger.LogError("hfhjhhjf", entryId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", commentId);
        jsonObject.addProperty("updated_comment", commentText);
        // The body pairs comment_id with updated_comment, which is the trimmed dialog text.
        editCommentBeanCall = apiInterface.editCommentApi(jsonObject, myPrefs.getAuthToken());
        editCommentBeanCall.enqueue(new retrofit.Callback<EditCommentBean>() {
            @Override
            public void onResponse(Response<EditCommentBean> response, Retrofit retrofitInstance) {
                if (response.isSuccess()) {
                    EditCommentBean editCommentBean = response.body();
                    Toast.makeText(PlayVideoOld.this, editCommentBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Reloads the whole thread through allCommentCall, which checks connectivity
                    // before querying.
                    allCommentCall(entryId);
                } else {
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(PlayVideoOld.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the edit call from the background thread. The comment list is reloaded once the
     * edit succeeds.
     */
    public class EditComment extends AsyncTask<Void, Void, Void> {
        /**
         * Copies of the dialog values, handed to editComment from doInBackground.
         */
        String entryId, id,newComment;

        public EditComment(String id, String newComment, String entryId) {
            this.id = id;
            this.entryId = entryId;
            this.newComment=newComment;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Logger.LogError("EntryIdBack", entryId);
            editComment(id,newComment, entryId);
            return null;
        }
    }

    private void gettingValues() {
        // With no extras every string field stays null and the postTime label is left unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The imageUrl extra holds the media URL for both kinds of entry: setImageOver loads
            // it as an image and mediaControllerCall streams it as video.
            videoUrl = "" + bundle.getString("imageUrl");
            description = "" + bundle.getString("description");
            downloadedUrl = "" + bundle.getString("downloadedUrls");
            newAdvertisment = "" + bundle.getString("newAdvertisment");
            Logger.LogError("newAdvertisment", "" + newAdvertisment);
            advType = "" + bundle.getString("advType");
            advName = "" + bundle.getString("advName");
            clientName = "" + bundle.getString("clientName");
            entryId = "" + bundle.getString("entryId");
            likeFlag = "" + bundle.getString("likeFlag");
            numberOfLikes = "" + bundle.getString("numberOfLikes");
            logo_image_url = "" + bundle.getString("logo_image_url");
            videoName.setText(clientName);
            // The raw postTime extra is passed straight through, without the "" + concatenation
            // used for the other values.
            utils.parseandShowDate(bundle.getString("postTime"), postTime);
        }
    }

    private void checkForTextLength() {
        // getLineCount is only meaningful after the text has been laid out, so the check is posted
        // to run after the view's layout pass. For example, a description wrapping to 5 lines
        // exceeds 3 and is made resizable, while one of 3 lines is left alone.
        descriptionText.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = descriptionText.getLineCount();
                Logger.LogError("Line count", "" + lineCount);
                if (lineCount > MAXIMUM_DESCRIPTION_LINES) {
                    utilHandler.makeTextViewResizable(descriptionText, MAXIMUM_DESCRIPTION_LINES, "View More", true);
                }
            }
        });
    }

    public void hideLikesCoachMarkScreeen() {
        likesComments.setVisibility(View.GONE);
        // Clearing the preference stops onResume from showing the overlay again.
        myPrefs.setLikesCommentsCoachmarks(false);
    }

    public void showLikesCoachMarkScreen() {
        Logger.LogError("ONCLICKLISTENER", "COACHMARKS");
        // A tap anywhere on the overlay hides it and clears the preference.
        likesComments.setVisibility(View.VISIBLE);
        likesComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLikesCoachMarkScreeen();
            }
        });
    }

    private void setClientLogo(String logo_image_url) {
        if (logo_image_url != null) {
            // The logo is scaled to 200x200. When the intent had extras this branch always runs,
            // because gettingValues never leaves the URL null then.
            Picasso.with(this).load(logo_image_url).resize(200, 200).into(clientImage);
        } else {
            Picasso.with(this).load("No Image Found").resize(200, 200).into(clientImage);
        }
    }

    /**
     * Starts with an empty list and a vertical layout that fills from the top; the first server
     * load then replaces the list.
     */
    private void commentInit(String entryId) {
        commentArray = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        commentsList.setLayoutManager(linearLayoutManager);
        allCommentCall(entryId);
    }

    private void allCommentCall(String entryId) {
        // When offline only a toast is shown, no request is sent and the list keeps its current
        // contents.
        if (ConnectionCheck.isConnectionAvailable(this)) {
            getAllCommentsCall(entryId);
        } else {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void getAllCommentsCall(final String entryId) {

        // Fetches every comment for the entry with the user's auth token. Success is handed to
        // getCommentFunction, a non-success code goes to utilHandler.newUser, and a network
        // failure shows a toast.
        getCommentPojoCall = apiInterface.getAllComments(entryId, myPrefs.getAuthToken());
        getCommentPojoCall.enqueue(new retrofit.Callback<GetCommentBeans>() {
            @Override
            public void onResponse(Response<GetCommentBeans> response, Retrofit retrofitInstance) {
                if (response.isSuccess()) {
                    getCommentFunction(response, entryId);
                } else {
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(PlayVideoOld.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getCommentFunction(Response<GetCommentBeans> response, String entryId) {
        GetCommentBeans getCommentPojo = response.body();
        getCommentPojo.getMessage();
        // The server reports success as the string "false" in its error field. Any other value, or
        // a null comment list, leaves the current list untouched.
        if (getCommentPojo.getError().equals("false")) {
            GetCommentInner getCommentInner = getCommentPojo.getObject();
            commentArray = getCommentInner.getComments();
            if (commentArray != null) {

                // Each pass stores the current id in commentId and calls notifyDataChange, so the
                // adapter is rebuilt once per comment. An empty list never enters the loop and
                // leaves the adapter unchanged.
                for (int i = 0; i < commentArray.size(); i++) {
                    commentId = commentArray.get(i).get_id();
                    if (commentArray.get(i).isDeleted()) {
                        commentArray.remove(i);
                    }

                    if (commentArray.size() != 0) {
                        notifyDataChange(commentArray, entryId);
                    } else {
                        commentArray = new ArrayList<>();
                        notifyDataChange(commentArray, entryId);
                    }
                }
            }
        }
    }

    private void setToolbar() {
        // The back arrow stops playback, cancels pending requests and finishes the activity.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myVideos.stopPlayback();
                cancelCalls();
                finish();
            }
        });
    }

    private void playMyVideo() {
        // Chooses image display when advType is "Image", compared ignoring case. Any other type
        // takes the video path.
        if ("Image".equalsIgnoreCase(advType)) {
            progressBar.setVisibility(View.VISIBLE);
            myVideos.setVisibility(View.GONE);
            myImages.setVisibility(View.VISIBLE);
            setImageOver();
        } else {
            seekBarVideo.setVisibility(View.VISIBLE);
            // Consuming every touch keeps the seek bar from being dragged, so it only shows
            // progress set by updateTimeTask.
            seekBarVideo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            // Online, the PlayVideo task streams videoUrl. Offline, a local file named after
            // downloadedUrl is played if it exists; otherwise only the placeholder image is shown.
            if (ConnectionCheck.isConnectionAvailable(this)) {
                new PlayVideo().execute();
            } else {
                String nameDownloadedUrl = ChatManager.getFilenameFromUrl(downloadedUrl);
                myDownloadedUrl = new File(AppDirectory.DAILY_VIDEO, nameDownloadedUrl);

                if (myDownloadedUrl.exists()) {
                    Logger.LogError("videoDownload", "exists" + downloadedUrl);
                    new PlayVideo().execute();
                } else {
                    myImages.setBackgroundResource(R.drawable.place_holder);
                    myImages.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void runVideo() {
        // seekLayout is null once unbind has run, so a PlayVideo task or replay that arrives after
        // onDestroy does nothing. Otherwise the playback controls are reset (replay hidden,
        // full-screen button shown) before the player is set up.
        if (seekLayout != null) {
            seekLayout.setVisibility(View.VISIBLE);
            playCompleted.setVisibility(View.GONE);
            playPauseToggle.setVisibility(View.GONE);
            full_btn.setVisibility(View.VISIBLE);
            myImages.setVisibility(View.GONE);
            myVideos.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            mediaControllerCall();
        }
    }

    private void mediaControllerCall() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            // Sets the video view's minimum size to the full display size in pixels.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;
            myVideos.setMinimumWidth(width);
            myVideos.setMinimumHeight(height);
            // A MediaController is created and anchored but not attached: the VideoView is given
            // null, so the custom seek bar and buttons are the only controls.
            mediaController = new MediaController(this);
            mediaController.setAnchorView(myVideos);
            myVideos.setMediaController(null);
            seekListener();
            // Posted on the current looper, so the source is set only after this method has
            // returned and the prepared, completion, info and error listeners below are in place.
            // Connectivity is checked again at that point to choose between streaming and the
            // local file.
            new Handler(Looper.myLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (ConnectionCheck.isConnectionAvailable(PlayVideoOld.this)) {
                        if (videoUrl != null) {
                            myVideoUri = Uri.parse(videoUrl);
                            myVideos.setVideoURI(myVideoUri);
                        }
                    } else {
                        if (myDownloadedUrl != null) {
                            myVideos.setVideoPath("" + myDownloadedUrl.toString());
                        }
                    }
                }
            });

            myVideos.requestFocus();
        } catch (Exception e) {

            Logger.LogError("Exception Cached", "Exception");
        }

        myVideos.setOnPreparedListener(mOnPreparedListener);
        myVideos.setOnCompletionListener(mOnCompletionListener);
        // setOnInfoListener on VideoView and MEDIA_INFO_VIDEO_RENDERING_START need API 17. On
        // older devices startSeek is called here and again from onPrepared once playback starts.
        if (Build.VERSION.SDK_INT > 16) {
            myVideos.setOnInfoListener(mOnInfoListener);
        } else {
            startSeek();
        }
        myVideos.setOnErrorListener(mOnErrorListener);
        touchListen();
    }

    private void seekListener() {
        seekBarVideo.setOnSeekBarChangeListener(mSeekListener);
    }


    /**
     * Every 100 ms it sets the bar's progress to the current position and its maximum to the
     * duration, both in milliseconds, then reposts itself until removed. For example, at 12,500 ms
     * of a 60,000 ms video the bar shows 12500 of 60000. It stops rescheduling once unbind has
     * nulled myVideos.
     */
    private Runnable updateTimeTask = new Runnable() {

        public void run() {
            if (myVideos != null) {
                seekBarVideo.setProgress(myVideos.getCurrentPosition());
                seekBarVideo.setMax(myVideos.getDuration());
                seekBarHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Restarts updateTimeTask only while the video is playing. Removing it first keeps a single
     * pending copy, and a paused or unprepared video schedules nothing.
     */
    private void disableSeekbar() {
        if (myVideos.isPlaying()) {
            seekBarHandler.removeCallbacks(updateTimeTask);
            seekBarHandler.postDelayed(updateTimeTask, 100);
        }

    }


    /**
     * duration * 1000 / 1000 is just the duration in milliseconds. For example, 90,000 is passed
     * to stringForTime and the result becomes the total-time label.
     */
    public void startSeek() {
        disableSeekbar();
        long duration = myVideos.getDuration();
        currentSeek = myVideos.getCurrentPosition();
        long newposition = (duration * 1000L / 1000L);
        if (mEndTime != null)
            mEndTime.setText(utilHandler.stringForTime((int) newposition));

    }

    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Also fires for programmatic setProgress, so the elapsed-time label follows each
            // updateTimeTask tick.
            if (mCurrentTime != null) {
                mCurrentTime.setText(utilHandler.stringForTime((int) progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // Stops the refresh while a drag is in progress so the task does not move the thumb
            // under the finger.
            seekBarHandler.removeCallbacks(updateTimeTask);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekBarHandler.removeCallbacks(updateTimeTask);
            myVideos.seekTo(seekBarVideo.getProgress() * 1000);
            disableSeekbar();
        }
    };


    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // The spinner is hidden once the media is prepared, and playback starts immediately.
            progressBar.setVisibility(View.GONE);
            myVideos.start();
            if (Build.VERSION.SDK_INT <= 16) {
                startSeek();
            }
            int width = mp.getVideoWidth();
            int height = mp.getVideoHeight();
            Logger.LogError("height+Width", width + "widthheight" + height);
        }
    };

    private MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            Logger.LogError("infoooo", "infooo");
            switch (what) {
                // Rendering of the first frame means playback is under way, so startSeek can read
                // the duration and schedule the progress refresh. The listener returns true for
                // every info code.
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    startSeek();
                    break;
                default:
                    break;
            }
            return true;
        }

    };


    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.e("Robin", "onCompletion");
            // Shows replay in place of the play/pause button. When online, a full watch is
            // reported through AddMoneyToUser; any exception there is swallowed.
            playCompleted.setVisibility(View.VISIBLE);
            playPauseToggle.setVisibility(View.GONE);
            try {
                if (ConnectionCheck.isConnectionAvailable(mContext)) {
                    new AddMoneyToUser().execute();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Any error shows the replay button. Returning true keeps VideoView from showing its own
     * error dialog and from calling onCompletion, so no completion request is sent.
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            progressBar.setVisibility(View.GONE);
            playPauseToggle.setVisibility(View.GONE);
            playCompleted.setVisibility(View.VISIBLE);
            // Resets the player to idle. A later replay runs runVideo again, which sets the video
            // source anew.
            mp.reset();

            return true;
        }
    };


    /**
     * The background thread only posts addMoneyToUser to the UI thread, and that method queues the
     * request asynchronously.
     */
    private class AddMoneyToUser extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addMoneyToUser(entryId);
                }
            });

            return null;
        }
    }

    private void touchListen() {
        // Each touch event flips the full-screen and play/pause buttons between VISIBLE and
        // INVISIBLE, so they keep their layout space. Returning false leaves VideoView's own touch
        // handling in place.
        myVideos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (full_btn.getVisibility() == View.VISIBLE) {
                    full_btn.setVisibility(View.INVISIBLE);
                    playPauseToggle.setVisibility(View.INVISIBLE);
                } else {
                    full_btn.setVisibility(View.VISIBLE);
                    playPauseToggle.setVisibility(View.VISIBLE);
                }
                playPauseToggle.invalidate();
                return false;
            }
        });
    }

    private void recyclerScrolling() {
        commentsList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                switch (action) {
                    // On a move inside the comment list, the parent is told not to intercept. The
                    // drag then scrolls the list rather than the surrounding page. Returning false
                    // lets the RecyclerView handle the event as usual.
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
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    private void addMoneyToUser(String entryId) {
        // Sends the entry id, wrapped in EntryId, to the watched-full-video endpoint. On success
        // it raises the MakeTubeCall flag and, for a new advertisement, clears isVideoPlayed. A
        // failure is only logged.
        EntryId entryIdCall = new EntryId(entryId);

        moneyPojoCall = apiInterface.watchedFullVideo(entryIdCall, myPrefs.getAuthToken());
        moneyPojoCall.enqueue(new retrofit.Callback<AddMoneyBeans>() {
            @Override
            public void onResponse(Response<AddMoneyBeans> response, Retrofit retrofitInstance) {
                if (response.isSuccess()) {
                    myPrefs.setMakeTubeCall(true);
                    if (newAdvertisment != null && newAdvertisment.equals("true")) {
                        isVideoPlayed = false;
                    }

                }
                Logger.LogError("SuccessCall", "Success");
                AddMoneyBeans beans = response.body();
            }

            @Override
            public void onFailure(Throwable t) {
                Logger.LogError("failure", "failure");
            }
        });

    }

    private void setImageOver() {
        // The image is loaded at 200x200 over a placeholder. A successful load counts as a full
        // view and triggers addMoneyToUser; an error only hides the spinner and shows a toast.
        Picasso.with(PlayVideoOld.this).load(videoUrl).placeholder(R.drawable.place_holder).resize(200, 200).into(myImages, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                addMoneyToUser(entryId);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PlayVideoOld.this, R.string.image_not_uploaded, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true when the screen is currently not full, which is what toggleFullScreen passes
     * on. For example, on first tap mFullScreen is false, so setFullScreen(true) runs
     * fullVideoPlayerTask.
     */
    public boolean isFullScreen() {
        return !mFullScreen;
    }

    public void toggleFullScreen() {
        setFullScreen(isFullScreen());
    }

    public void setFullScreen(boolean fullScreen) {

        // The flag is updated before the task starts, so a second tap computes its toggle from the
        // new state.
        if (fullScreen) {
            mFullScreen = fullScreen;
            new fullVideoPlayerTask().execute();
        } else {
            mFullScreen = fullScreen;
            new normalVideoPlayerTask().execute();
        }
    }

    private class PlayVideo extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // The background thread only posts back to the UI thread, where runVideo touches views
            // and sets up the player.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handler = new Handler();
                    runVideo();
                }
            });
            return null;
        }
    }

    private class normalVideoPlayerTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Switches back to portrait, restores the toolbar, page scrolling, focus on the
            // comment box and the status bar. The video container returns to full width and 200 dp
            // height, which is 600 px at density 3.0. The full-screen icon is restored too.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myText.setFocusableInTouchMode(true);
                    toolbar.setVisibility(View.VISIBLE);
                    videoDetailScrollView.setOnTouchListener(null);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (Build.VERSION.SDK_INT >= 19) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    videoViewContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(200)));
                    videoViewContainer.setY(0);
                    full_btn.setBackgroundResource(R.mipmap.fullscreen);
                    videoViewContainer.invalidate();
                    toolbar.invalidate();

                }
            });
            return null;
        }
    }

    /**
     * Scales by the display density factor. For example, 200 dp at a density of 2.0 gives 400 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel; for example, 3 dp at density 1.5 is 4.5, which rounds to 5.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    /**
     * Switches to landscape, hides the system bars, sizes the container to the landscape size
     * derived from the display metrics read here, and locks the scroll view.
     */
    private class fullVideoPlayerTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written on the background thread before the second runnable is posted, so that runnable
         * reads the final values.
         */
        int screenWidth = 0;
        int screenHeight = 0;

        @Override
        protected Void doInBackground(Void... params) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Making the comment box unfocusable drops its focus before rotating, and the
                    // second runnable makes it focusable again. The page is scrolled to the top so
                    // the video container starts at the top edge.
                    myText.setFocusable(false);
                    playPauseToggle.setVisibility(View.VISIBLE);
                    videoDetailScrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // The rotation may not have happened yet, so the longer side is taken as the width.
            screenWidth = Math.max(displaymetrics.widthPixels, displaymetrics.heightPixels);
            screenHeight = Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myText.setFocusable(true);
                    // Note that some of these constant values require API 11 or higher
                    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                        View v = getWindow().getDecorView();
                        v.setSystemUiVisibility(View.GONE);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    } else if (Build.VERSION.SDK_INT >= 19) {

                        View decorView = getWindow().getDecorView();

                        // Immersive sticky lets a swipe show the navigation bar for a moment
                        // without leaving full screen.
                        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        decorView.setSystemUiVisibility(uiOptions);

                    }

                    videoViewContainer.setY(0);
                    // The container takes the landscape size. For example, a 1080x1920 reading
                    // gives 1920 wide and 1080 high.
                    videoViewContainer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                    // The scroll view consumes every touch while in full screen, so the page
                    // cannot scroll away from the video. normalVideoPlayerTask removes this
                    // listener.
                    videoDetailScrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    toolbar.setVisibility(View.GONE);
                    toolbar.invalidate();
                    videoViewContainer.invalidate();
                    justBelow.invalidate();
                    full_btn.setBackgroundResource(R.mipmap.fullscreen_exit);


                }
            });
            return null;
        }
    }

    @OnClick({R.id.replay, R.id.playPauseToggle, R.id.full_btn, R.id.likeImage, R.id.shareBtn, R.id.sendBtn})
    public void onClick(View view) {
        // Single handler for all six bound click targets; the view id picks the action.
        switch (view.getId()) {
            case R.id.replay:
                new PlayVideo().execute();
                break;
            case R.id.playPauseToggle:
                // Pauses only when the video is playing and can be paused; otherwise it starts.
                // The icon switches to show the action the next tap will perform.
                if (myVideos.isPlaying() && myVideos.canPause()) {
                    myVideos.pause();
                    playPauseToggle.setBackgroundResource(R.drawable.ic_play);

                } else {
                    myVideos.start();
                    playPauseToggle.setBackgroundResource(R.drawable.ic_pause);
                }
                break;
            case R.id.full_btn:
                // The keyboard is hidden before the layout change so it does not cover the
                // enlarged video.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(myText.getWindowToken(), 0);
                playPauseToggle.setVisibility(View.VISIBLE);
                toggleFullScreen();
                break;
            case R.id.likeImage:
                changingLikeFlag();
                break;
            case R.id.shareBtn:
                utilHandler.shareAppUrl(advName, advType, entryId);
                break;
            case R.id.sendBtn:
                // Offline taps do nothing, with no toast. Blank or whitespace-only text shows a
                // prompt instead of sending.
                if (ConnectionCheck.isConnectionAvailable(this)) {
                    if (myText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, R.string.write_comment, Toast.LENGTH_SHORT).show();
                    } else {
                        addCommentCall();
                        // addCommentCall has already read the text before the field is reset to a
                        // single space.
                        myText.setText(" ");
                    }
                }
                break;
        }
    }

    /**
     * The button is disabled to block repeat taps while the request is pending. likeUnlikeCall
     * turns it back on when the request finishes.
     */
    private void changingLikeFlag() {
        if (ConnectionCheck.isConnectionAvailable(mContext)) {
            likeImage.setEnabled(false);
            // The MakeTubeCall flag is raised before the request is sent, whatever its outcome.
            myPrefs.setMakeTubeCall(true);
            likeUnlikeCall();
        } else {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    private void addCommentCall() {
        String commentText = myText.getText().toString().trim();
        JsonObject metaJson = new JsonObject();
        // The body carries the entry id and the trimmed comment text. On success the server's
        // reply carries a comment list that replaces the local one in commentAddedCall.
        metaJson.addProperty("entryid", entryId);
        metaJson.addProperty("comment", myText.getText().toString().trim());
        addCommentPojoCall = apiInterface.commentApi(metaJson, myPrefs.getAuthToken());
        addCommentPojoCall.enqueue(new retrofit.Callback<GetCommentBeans>() {
            @Override
            public void onResponse(Response<GetCommentBeans> response, Retrofit retrofitInstance) {
                if (response.isSuccess()) {
                    myPrefs.setMakeTubeCall(true);
                    commentAddedCall(response);
                } else {
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(PlayVideoOld.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void commentAddedCall(Response<GetCommentBeans> response) {
        Logger.LogError("", response.body().toString());
        GetCommentBeans addCommentPojo = response.body();
        String iserror = addCommentPojo.getError();
        final String message = addCommentPojo.getMessage();

        // The string "false" means success, and the returned list becomes commentArray, with
        // commentId left holding the last id seen. Any other value shows the server's message.
        if (iserror.equals("false")) {
            GetCommentInner innerComment = addCommentPojo.getObject();
            commentArray = innerComment.getComments();
            for (int i = 0; i < commentArray.size(); i++) {
                commentId = commentArray.get(i).get_id();
                if (commentArray.get(i).isDeleted()) {
                    commentArray.remove(i);
                }
            }
            notifyDataChange(commentArray, entryId);
        } else {
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    public void notifyDataChange(ArrayList<GetCommentsName> commentArray, String entryId) {
        // Filters the list it is given in place. For example, [a, deleted b, deleted c, d] removes
        // b at index 1, steps back, removes c now at index 1, then keeps d, leaving [a, d].
        for (int i = 0; i < commentArray.size(); i++) {
            if (commentArray.get(i).isDeleted()) {
                commentArray.remove(i);
                // stay on this index, the next comment has moved into it
                i--;
            }
        }
        updateListComment(commentArray);
    }

    private void updateListComment(final ArrayList<GetCommentsName> commentArray) {
        // Builds a new adapter and click listener on each update, both tied to this exact list. A
        // non-empty list hides the empty label and scrolls to the last comment, and an empty list
        // shows the label. commentsList is null after unbind, and then nothing happens.
        if (commentsList != null) {
            urListenerEditComment(commentArray, entryId);
            commentAdapter = new CommentAdapter(this, commentArray,onViewClickListner);

            if (commentArray.size() != 0) {
                if (noComments != null) {
                    noComments.setVisibility(View.INVISIBLE);
                    commentsList.scrollToPosition(commentArray.size() - 1);
                }
            } else {
                if (noComments != null) {
                    noComments.setVisibility(View.VISIBLE);
                }
            }

            commentsList.setAdapter(commentAdapter);
        }
    }

    private void likeUnlikeCall() {
        EntryId entryIdCall = new EntryId(entryId);

        // The same endpoint serves like and unlike; the server returns the new flag and count. The
        // like button is enabled again on any response or failure.
        likeCall = apiInterface.likeUnlike(entryIdCall, myPrefs.getAuthToken());
        likeCall.enqueue(new retrofit.Callback<LikeBeans>() {
            @Override
            public void onResponse(Response<LikeBeans> response, Retrofit retrofitInstance) {
                // Response Success or Fail
                likeImage.setEnabled(true);
                if (response.isSuccess()) {
                    getLikeResponse(response);
                } else {
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (likeImage != null) {
                    likeImage.setEnabled(true);
                }
                Toast.makeText(PlayVideoOld.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void getLikeResponse(Response<LikeBeans> response) {
        LikeBeans likePojo = response.body();
        boolean iserror = likePojo.isError();
        String message = likePojo.getMessage();
        LikeInner likeInner = likePojo.getObject();
        // The likeFlag field is updated from the reply even when the error flag is set, but the
        // views change only when it is not.
        likeFlag = likeInner.getLikeFlag();
        Logger.LogError("LikeFalg2", likeFlag);
        String likesCount = likeInner.getNumber_of_likes();

        if (!iserror) {
            gettingLikeFlag(likesCount, likeFlag);
        }
    }

    private void gettingLikeFlag(String likesCount, String likeFlag) {
        // The flag is compared as text. For example, "true" with count "12" shows the red heart
        // and 12, while any value other than "true" or "false" leaves both views unchanged.
        if (likeFlag.equals("false")) {
            totalLikes.setText(likesCount);
            likeImage.setImageResource(R.drawable.ic_favorite_border_grey_600_24dp);
        } else if (likeFlag.equals("true")) {
            totalLikes.setText(likesCount);
            likeImage.setImageResource(R.drawable.ic_favorite_red700_24dp);
        }
    }

    /**
     * Playback position in milliseconds, saved in onPause and sought to in onResume.
     */
    int mCurrent;

    @Override
    protected void onPause() {
        super.onPause();
        myVideos.pause();
        mCurrent = myVideos.getCurrentPosition();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes from the saved position unless a new advertisement has already been
        // reported as watched. The coach mark is shown while its preference flag is still set.
        if (isVideoPlayed) {
            myVideos.seekTo(mCurrent);
            myVideos.start();
        }
        if (myPrefs.getLikesCommentsCoachmarks()) {
            showLikesCoachMarkScreen();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback and releases the player whenever the activity leaves the screen.
        myVideos.stopPlayback();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Besides the default back handling, playback stops, the progress refresh is removed and
        // pending requests are cancelled.
        myVideos.stopPlayback();
        seekBarHandler.removeCallbacks(updateTimeTask);
        cancelCalls();
        finish();
    }

    private void cancelCalls() {
        // Cancels each of the six stored calls that has been started; a null field means that
        // request was never made. The method also calls finish itself, so both of its callers end
        // the activity.
        if (likeCall != null)
            likeCall.cancel();
        if (getCommentPojoCall != null)
            getCommentPojoCall.cancel();
        if (addCommentPojoCall != null)
            addCommentPojoCall.cancel();
        if (moneyPojoCall != null)
            moneyPojoCall.cancel();
        if (deleteCommentBeanCall != null)
            deleteCommentBeanCall.cancel();
        if (editCommentBeanCall != null)
            editCommentBeanCall.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending progress refresh is removed before unbind nulls the views. The static
        // overlay reference is dropped only when it belongs to this instance, so an overlay of
        // another live instance is kept.
        seekBarHandler.removeCallbacks(updateTimeTask);
        if (likesComments != null && likesComments.getContext() == this) {
            likesComments = null;
        }
        ButterKnife.unbind(this);
    }
}
