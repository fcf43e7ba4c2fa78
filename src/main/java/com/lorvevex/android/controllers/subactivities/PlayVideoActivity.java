/*
 * Shows one advertisement entry passed in the intent extras, either as an image loaded with
 * Picasso or as a video played in the Brightcove view. The video has its own seek bar, play/pause,
 * replay and full-screen toggle. Alongside it, the screen loads, adds, edits and deletes comments
 * and toggles a like through Retrofit calls, and each successful comment response rebuilds the
 * list's adapter. A finished video, or a loaded image for a new advertisement, is reported with
 * watchedFullVideo once per screen visit. When offline or when that report fails, the entry id is
 * written to the local seen-offline table instead. Setup runs once from onCreate through initAll.
 * The call fields are kept so that back navigation can cancel requests still in flight.
 */
package com.lorvevex.android.controllers.subactivities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorvevex.android.beans.tube.tubelistbeans.VideoSeenOffline;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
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
import java.util.ArrayList;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PlayVideoActivity extends BrightcovePlayer implements ErrorListener {

    private final String TAG = this.getClass().getSimpleName();
    @Bind(R.id.myImages)
    ImageView myImages;
    @Bind(R.id.progressVideo)
    ProgressBar progressVideo;
    @Bind(R.id.playPauseToggle)
    Button playPauseToggle;
    @Bind(R.id.replay)
    Button replay;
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
    ImageView likeImage;
    @Bind(R.id.totalLikes)
    TextView totalLikes;
    @Bind(R.id.videoDetailScrollView)
    ScrollView videoDetailScrollView;
    @Bind(R.id.videoViewContainer)
    LinearLayout videoViewContainer;
    @Bind(R.id.justBelow)
    LinearLayout justBelow;
    @Bind(R.id.shareBtn)
    ImageView shareBtn;
    @Bind(R.id.sendBtn)
    Button sendBtn;
    @Bind(R.id.full_btn)
    Button full_btn;
    @Bind(R.id.videoName)
    TextView videoName;
    @Bind(R.id.postTime)
    TextView postTime;
    @Bind(R.id.clientImage)
    ImageView clientImage;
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
    @Bind(R.id.likeProgress)
    ProgressBar likeProgress;
    @Bind(R.id.sendTextLayout)
    LinearLayout sendTextLayout;
    /**
     * Created last in initAll and shown only while a delete or watched-video request is running;
     * hide() keeps it for reuse, and onDestroy dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Calls are kept as fields so that cancelCalls can cancel whichever requests are still pending
     * when the user leaves.
     */
    Call<DeleteCommentBean> deleteCommentBeanCall;
    Call<EditCommentBean> editCommentBeanCall;

    DataBaseCurdOperation dataBaseCurdOperation;
    /**
     * Replaced by the list from each comment response. The adapter and the option-menu listener
     * receive the list object current at the moment updateListComment runs.
     */
    ArrayList<GetCommentsName> commentArray;
    /**
     * Filled from the intent extras in gettingValues. Each value is built as "" plus the extra, so
     * a missing extra becomes the text "null", not a null reference.
     */
    String videoUrl, description, newAdvertisment, downloadedUrl, advType, advName, clientName,
            entryId, likeFlag, numberOfLikes, logo_image_url, commentId;
    String videoUrlMiPhones;
    /**
     * Rebuilt by urListenerEditComment just before each new CommentAdapter is created, so the
     * adapter's menu clicks use the current list.
     */
    OnViewClickListner onViewClickListner;
    ApiInterface apiInterface;
    CommentAdapter commentAdapter;
    Call<LikeBeans> likeCall;
    Call<GetCommentBeans> getCommentPojoCall;
    Call<GetCommentBeans> addCommentPojoCall;
    Call<AddMoneyBeans> moneyPojoCall;
    UtilHandler utilHandler;
    DateTimeUtils utils;
    Uri myVideoUri;
    EventEmitter eventEmitter;
    int currentSeek;
    /**
     * Set only on the offline path of playMyVideo, to the downloaded file in the daily video
     * directory. mediaControllerInIt plays it when there is no connection.
     */
    File myDownloadedUrl;
    Handler playHandler;
    Context mContext;
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.e("Marlow", "onCompletion");
            playPauseToggle.setVisibility(View.GONE);
            replay.setVisibility(View.VISIBLE);
            try {
                if (ConnectionCheck.isConnectionAvailable(mContext)) {
                    new AddMoneyToUser().execute();
                } else {
                    VideoSeenOffline videoSeenOffline = new VideoSeenOffline();
                    videoSeenOffline.setVideoSeenOffline(entryId);
                    dataBaseCurdOperation.insertVideoSeenOffline(videoSeenOffline);
                }
            } catch (Exception ex) {
            }
        }
    };
    /**
     * False means the normal portrait layout; toggleFullScreen flips it.
     */
    private boolean mFullScreen = false;
    MyPrefs myPrefs;
    /**
     * Descriptions longer than this many lines are collapsed with a "View More" link.
     */
    final int MAXIMUM_DESCRIPTION_LINES = 3;

    /**
     * Created on the main thread in initViews. It drives updateTimeTask every 100 ms while a video
     * plays, and onDestroy removes the pending task.
     */
    Handler seekBarHandler;
    /**
     * seekProgress and mCurrent hold the seek bar value and the player position saved when the
     * activity pauses, and are restored on resume.
     */
    int seekProgress;
    int mCurrent;
    /**
     * Static so other code can reach the coach-mark overlay. onDestroy clears it only when the
     * view belongs to this instance, so a newer instance's overlay is left alone.
     */
    public static RelativeLayout likesComments;
    /**
     * Set true by the replay button. It stops a second reward report and stops re-registering the
     * permanent event listeners, which stay attached to the emitter.
     */
    boolean isReplay = false;

    /**
     * Registered in mediaControllerInIt; starting as soon as the source is prepared makes every
     * new or replayed video play without a tap.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            Logger.LogError("PreparedLand", "Preapered");
            brightcoveVideoView.start();
        }
    };

    /**
     * Binds the views and the Brightcove video view, then initialises the screen.
     *
     * @param savedInstanceState Bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, the views are bound and the Brightcove view is assigned before
        // super.onCreate, so the base player activity finds the view already in place when it
        // initialises.
        setContentView(R.layout.video_activity);
        mContext = this;
        ButterKnife.bind(this);
        brightcoveVideoView = (BrightcoveExoPlayerVideoView) findViewById(R.id.brightcove_video_view);
        super.onCreate(savedInstanceState);
        initAll();
    }

    /**
     * Reads the intent values and sets up views, playback and comments.
     */
    private void initAll() {
        // gettingValues runs first so entryId, likeFlag, numberOfLikes and the advertisement type
        // are set before initViews and playMyVideo read them.
        gettingValues();
        initViews();
        playMyVideo();
        touchListen();
        setClientLogo(logo_image_url);
        descriptionText.setText(description);
        checkForTextLength();
        // Looked up here and shown by onResume, which always runs after onCreate, so the field is
        // set by then.
        likesComments = (RelativeLayout) findViewById(R.id.rel_coach_mark_likes_comments);
        Logger.LogError("PlayVideoActivityyyresponse", dataBaseCurdOperation.getAllVideoSeenOffline().toString());
        // The progress dialog is created after the other setup; the requests started above only
        // use it once their responses arrive.
        initProgress();
    }

    /**
     * Creates the progress dialog.
     */
    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.accountUpdating));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * This carries out checking for the length of the text.
     */
    private void checkForTextLength() {
        // The line count is only known after the TextView has been laid out, so the check runs in
        // a posted runnable. For example, a description that wraps to 5 lines exceeds 3 and is
        // collapsed to 3 lines with a "View More" link.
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

    /**
     * Hides the likes comments coachmark screen
     * and stores that it was seen.
     */
    public void hideLikesCoachMarkScreeen() {
        // Clearing the preference stops onResume from showing the overlay again.
        likesComments.setVisibility(View.GONE);
        myPrefs.setLikesCommentsCoachmarks(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the coach marks on every resume until the user taps them away.
        if (myPrefs.getLikesCommentsCoachmarks()) {
            showLikesCoachMarkScreen();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the repeating seek update stops it from touching views after the activity is
        // gone, and dismissing the dialog closes its window along with the activity.
        if (seekBarHandler != null) {
            seekBarHandler.removeCallbacks(updateTimeTask);
        }
        if (likesComments != null && likesComments.getContext() == this) {
            likesComments = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the likes comments coachmarks.
     */
    public void showLikesCoachMarkScreen() {
        Logger.LogError("ONCLICKLISTENER", "COACHMARKS");
        likesComments.setVisibility(View.VISIBLE);
        // A tap anywhere on the overlay hides it and records that it has been seen.
        likesComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLikesCoachMarkScreeen();
            }
        });
    }

    /**
     * Loads the client logo.
     *
     * @param logo_image_url String.
     */
    private void setClientLogo(String logo_image_url) {
        // When the bundle was present the URL is at least the text "null", so the first branch
        // runs; the second branch only runs when the extras were missing.
        if (logo_image_url != null) {
            Picasso.with(this).load(logo_image_url).resize(200, 200).into(clientImage);
        } else {
            Picasso.with(this).load("No Image Found").resize(200, 200).into(clientImage);
        }
    }

    /**
     * Toggles the player controls when the video view is touched.
     */
    private void touchListen() {
        // Each touch on the video flips both overlay buttons together, based on whether the
        // full-screen button is currently visible. Returning false leaves the event to the view's
        // own handling.
        brightcoveVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (full_btn.getVisibility() == View.VISIBLE) {
                    full_btn.setVisibility(View.INVISIBLE);
                    playPauseToggle.setVisibility(View.INVISIBLE);
                } else {
                    full_btn.setVisibility(View.VISIBLE);
                    playPauseToggle.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    /**
     * Sets up toolbar, helpers, likes and comments.
     */
    private void initViews() {
        // The helpers, preferences, database and API interface are created before gettingLikeFlag
        // and commentInit, because the like display and the comment request use them.
        setToolbar();
        seekBarHandler = new Handler();
        // Starts in the non-full-screen window state; the full-screen task swaps these two flags
        // and the normal task swaps them back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        apiInterface = ServiceGenerator.createService(ApiInterface.class, Config.BASE_URL_1);
        utils = new DateTimeUtils();
        // Shows the like count and icon from the intent values before any like request is made.
        gettingLikeFlag(numberOfLikes, likeFlag);
        Logger.LogError("likessssCOunt1", numberOfLikes);
        commentInit(entryId);
        recyclerScrolling();
    }

    /**
     * Sets up the comments list and loads the comments.
     *
     * @param entryId   String.
     */
    private void commentInit(String entryId) {
        commentArray = new ArrayList<>();
        // A plain vertical list; updateListComment later scrolls it to the newest, last comment.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        commentsList.setLayoutManager(linearLayoutManager);
        allCommentCall(entryId);
    }

    /**
     * Loads the comments if a connection is available.
     *
     * @param entryId   String.
     */
    private void allCommentCall(String entryId) {
        // Without a connection the list is left as it is and only a toast is shown.
        if (ConnectionCheck.isConnectionAvailable(this)) {
            getAllCommentsCall(entryId);
        } else {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Requests all comments of the entry.
     *
     * @param entryId   String.
     */
    private void getAllCommentsCall(final String entryId) {
        // While the request runs, the spinner is shown and the empty-list text hidden. On a
        // non-success response the empty text is shown, and the status code is passed to
        // utilHandler.newUser.
        commentprogressBar.setVisibility(View.VISIBLE);
        noComments.setVisibility(View.GONE);
        getCommentPojoCall = apiInterface.getAllComments(entryId, myPrefs.getAuthToken());
        getCommentPojoCall.enqueue(new Callback<GetCommentBeans>() {
            @Override
            public void onResponse(Response<GetCommentBeans> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    commentprogressBar.setVisibility(View.GONE);
                    getCommentFunction(response, entryId);
                } else {
                    commentprogressBar.setVisibility(View.GONE);
                    noComments.setVisibility(View.VISIBLE);
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                noComments.setVisibility(View.VISIBLE);
                commentprogressBar.setVisibility(View.GONE);
                Toast.makeText(PlayVideoActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the comments response.
     *
     * @param response  Response.
     * @param entryId   String.
     */
    private void getCommentFunction(Response<GetCommentBeans> response, String entryId) {
        // Only a body whose error field is the text "false" is used. Each pass records commentId,
        // drops a deleted item and calls notifyDataChange, so the adapter is rebuilt on each pass
        // and the last pass leaves the final list. An empty list shows the no-comments text, and a
        // null list changes nothing.
        GetCommentBeans getCommentPojo = response.body();
        getCommentPojo.getMessage();
        if (getCommentPojo.getError().equals("false")) {
            GetCommentInner getCommentInner = getCommentPojo.getObject();
            commentArray = getCommentInner.getComments();
            if (commentArray != null) {
                if (commentArray.size() != 0) {
                    for (int ii = 0; ii < commentArray.size(); ii++) {
                        commentId = commentArray.get(ii).get_id();
                        if (commentArray.get(ii).isDeleted() == true) {
                            commentArray.remove(ii);
                        }
                        if (commentArray.size() != 0) {
                            notifyDataChange(commentArray, entryId);
                        } else {
                            commentArray = new ArrayList<>();
                            notifyDataChange(commentArray, entryId);
                        }
                    }
                } else {
                    noComments.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Removes deleted comments and refreshes the list.
     *
     * @param commentArray ArrayList<GetCommentsName>.
     * @param entryId      String.
     */
    public void notifyDataChange(ArrayList<GetCommentsName> commentArray, String entryId) {
        // Filters the list in place; the same list object then goes to the adapter. Stepping ii
        // back after a removal re-checks the item that shifted into that index. For example, with
        // [A deleted, B deleted, C] the loop removes A at 0, steps back, removes B now at 0, and
        // keeps C.
        for (int ii = 0; ii < commentArray.size(); ii++) {
            if (commentArray.get(ii).isDeleted() == true) {
                commentArray.remove(ii);
                ii--;
            }
        }
        updateListComment(commentArray);
    }

    /**
     * Sets a new adapter on the comments list.
     *
     * @param commentArray ArrayList<GetCommentsName>.
     */
    private void updateListComment(ArrayList<GetCommentsName> commentArray) {
        // The null check covers a response that arrives after the views were unbound. The listener
        // is rebuilt before the adapter is created, because the adapter is handed the current
        // listener. The method reads the entryId field, not a parameter.
        if (commentsList != null) {
            urListenerEditComment(commentArray, entryId);
            commentAdapter = new CommentAdapter(this, commentArray, onViewClickListner);
            if (commentArray.size() != 0) {
                if (noComments != null) {
                    noComments.setVisibility(View.INVISIBLE);
                    // Scrolls to the last index, for example 4 for five comments, so the newest
                    // comment is in view.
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


    /**
     * Creates the click listener for comment options.
     *
     * @param commentArray ArrayList<GetCommentsName>.
     * @param entryId      String.
     */
    private void urListenerEditComment(final ArrayList<GetCommentsName> commentArray, final String entryId) {
        // The listener captures this list and entry id, so the positions it receives index into
        // this list.
        onViewClickListner = new OnViewClickListner() {

            @Override
            public void setOnViewClickListner(View view, final int position) {
                commentOptionDialog(view, entryId, position, commentArray);
            }
        };
    }

    /**
     * Shows the delete / edit popup for a comment.
     *
     * @param view         View.
     * @param entryId      String.
     * @param position     int.
     * @param commentArray ArrayList<GetCommentsName>.
     */
    private void commentOptionDialog(View view, final String entryId, final int position, final ArrayList<GetCommentsName> commentArray) {
        // Delete goes through a confirmation dialog; edit opens a dialog prefilled with the
        // comment text.
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:
                        alertDeleteVideo(commentArray.get(position).get_id(), position);
                        break;
                    case R.id.edit:
                        editCommentDialog(commentArray.get(position).get_id(), commentArray.get(position).getComment(), entryId);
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
     * Asks for confirmation before deleting a comment.
     *
     * @param idComment String.
     * @param position  int.
     */
    private void alertDeleteVideo(final String idComment, final int position) {
        // The dialog cannot be cancelled by back or an outside tap, only by its buttons. OK sets
        // the MakeTubeCall preference and deletes using the current commentArray field and the
        // tapped position.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AnkiDialogTheme);
        builder.setTitle("Alert");
        builder.setMessage(R.string.sureDelete).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        myPrefs.setMakeTubeCall(true);
                        deleteComment(idComment, position, commentArray);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The message TextView only exists after show(), so the font is applied afterwards.
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans-Regular.ttf"));
    }


    /**
     * Shows the dialog for editing a comment.
     *
     * @param id          String.
     * @param commentText String.
     * @param entryId     String.
     */
    private void editCommentDialog(final String id, String commentText, final String entryId) {
        // A title-less dialog with a transparent background around the edit_comment layout. Submit
        // sends the trimmed text, while blank text shows a toast and keeps the dialog open.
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
                    editComment(id, commentEdit.getText().toString().trim(), entryId);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(PlayVideoActivity.this, "Please add your comment", Toast.LENGTH_SHORT).show();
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
     * Player error callback.
     *
     * @param s String.
     */
    @Override
    public void onError(String s) {
        // The player's error message is rethrown as an unchecked RuntimeException from this
        // callback.
        Logger.LogError("NewException", "RUNtIME");
        throw new RuntimeException(s);
    }


    /**
     * Sends the edited comment.
     *
     * @param commentId   String.
     * @param commentText String.
     * @param entryId     String.
     */
    private void editComment(String commentId, String commentText, final String entryId) {
        // Sends comment_id and updated_comment. On success the whole comment list is fetched again
        // instead of updating the one item locally.
        commentprogressBar.setVisibility(View.VISIBLE);
        Logger.LogError("hfhjhhjf", entryId);
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", commentId);
        jsonObject.addProperty("updated_comment", commentText);
        editCommentBeanCall = apiInterface.editCommentApi(jsonObject, myPrefs.getAuthToken());
        editCommentBeanCall.enqueue(new Callback<EditCommentBean>() {
            @Override
            public void onResponse(Response<EditCommentBean> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    EditCommentBean editCommentBean = response.body();
                    Toast.makeText(PlayVideoActivity.this, editCommentBean.getMessage(), Toast.LENGTH_SHORT).show();
                    allCommentCall(entryId);
                    commentprogressBar.setVisibility(View.GONE);
                } else {
                    utilHandler.newUser(response.code());
                    commentprogressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                commentprogressBar.setVisibility(View.GONE);
                Toast.makeText(PlayVideoActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Deletes a comment.
     *
     * @param idComment    String.
     * @param position     int.
     * @param commentArray ArrayList<GetCommentsName>.
     */
    private void deleteComment(String idComment, final int position, final ArrayList<GetCommentsName> commentArray) {
        // On success the item is removed locally by position and the list is refreshed without
        // fetching it again. The parameter hides the field of the same name, but the alert passes
        // in the field's list.
        progressDialog.show();
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", idComment);
        Logger.LogError("Marlow", "" + jsonObject);
        deleteCommentBeanCall = apiInterface.deleteComment(jsonObject, myPrefs.getAuthToken());
        deleteCommentBeanCall.enqueue(new Callback<DeleteCommentBean>() {
            @Override
            public void onResponse(Response<DeleteCommentBean> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    DeleteCommentBean deleteCommentBean = response.body();
                    commentArray.remove(position);
                    for (int i = 0; i < commentArray.size(); i++) {
                        if (commentArray.get(i).isDeleted() == true) {
                            commentArray.remove(i);
                        }
                    }
                    notifyDataChange(commentArray, entryId);
                    Toast.makeText(PlayVideoActivity.this, deleteCommentBean.getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.hide();
                } else {
                    progressDialog.hide();
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.hide();
                Toast.makeText(PlayVideoActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the toolbar back navigation.
     */
    private void setToolbar() {
        // The toolbar's back arrow only stops playback and finishes; cancelling pending calls
        // happens on the system back path in onBackPressed.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPlay();
            }
        });
    }

    /**
     * Stops playback and closes the screen.
     */
    private void cancelPlay() {
        brightcoveVideoView.stopPlayback();
        finish();
    }

    /**
     * Reads the values passed in the intent.
     */
    private void gettingValues() {
        // Without an intent or extras every value stays null. The raw postTime extra goes to
        // parseandShowDate, which writes the formatted time into the postTime view.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                videoUrl = "" + bundle.getString("imageUrl");
                Logger.LogError("VIDEOURL", "" + videoUrl);
                description = "" + bundle.getString("description");
                downloadedUrl = "" + bundle.getString("downloadedUrls");
                newAdvertisment = "" + bundle.getString("newAdvertisment");
                Logger.LogError("newAdvertisment", newAdvertisment + "downloadedUrl" + downloadedUrl);
                advType = "" + bundle.getString("advType");
                advName = "" + bundle.getString("advName");
                clientName = "" + bundle.getString("clientName");
                entryId = "" + bundle.getString("entryId");
                likeFlag = "" + bundle.getString("likeFlag");
                numberOfLikes = "" + bundle.getString("numberOfLikes");
                logo_image_url = "" + bundle.getString("logo_image_url");
                videoUrlMiPhones = "" + bundle.getString("videoMiUrl");
                videoName.setText(clientName);
                utils.parseandShowDate(bundle.getString("postTime"), postTime);
            }
        }
    }

    /**
     * This carries out both check
     * for image and Video as
     * advertisement Type.
     */
    private void playMyVideo() {
        // advType "Image", in any letter case, shows the image path; any other value is treated as
        // a video. Offline, a video plays only if the file named after downloadedUrl exists in the
        // daily video directory; otherwise a placeholder image is shown.
        if ("Image".equalsIgnoreCase(advType)) {

            progressVideo.setVisibility(View.VISIBLE);
            brightcoveVideoView.setVisibility(View.GONE);
            myImages.setVisibility(View.VISIBLE);
            setImageOver();
        } else {
            eventEmitter = brightcoveVideoView.getEventEmitter();
            seekBarVideo.setVisibility(View.VISIBLE);
            // The seek bar consumes every touch, so the user cannot drag it; only updateTimeTask
            // moves it.
            seekBarVideo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (ConnectionCheck.isConnectionAvailable(this)) {
                new PlayVideo().execute();
            } else {
                String nameDownloadedUrl = ChatManager.getFilenameFromUrl(downloadedUrl);
                myDownloadedUrl = new File(AppDirectory.DAILY_VIDEO, nameDownloadedUrl);
                Logger.LogError("mp44urllllssss", "" + myDownloadedUrl);
                if (myDownloadedUrl.exists()) {
                    new PlayVideo().execute();
                } else {
                    myImages.setBackgroundResource(R.drawable.place_holder);
                    myImages.setVisibility(View.VISIBLE);
                    progressVideo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Keeps the parent from intercepting scroll gestures on the comments list.
     */
    private void recyclerScrolling() {
        // On a move event the list asks its parent not to intercept, so vertical drags scroll the
        // comments instead of the surrounding scroll view. Returning false lets the RecyclerView
        // handle the event itself.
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
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Shows the player views and starts loading the video.
     */
    private void runVideo() {
        // Resets the controls for a first play or a replay: the spinner is shown and the replay
        // and play/pause buttons are hidden until a touch or the completed event changes them.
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

    /**
     * Loads an image advertisement.
     */
    private void setImageOver() {
        // The report is made only when the image loads while online, newAdvertisment is "true" and
        // this is not a replay. For example, a new image advertisement opened online triggers one
        // watchedFullVideo call. If the image loads while offline, the entry id is stored in the
        // seen-offline table instead.
        Picasso.with(this).load(videoUrl).placeholder(R.drawable.place_holder).resize(200, 200).into(myImages, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                if (ConnectionCheck.isConnectionAvailable(PlayVideoActivity.this)) {
                    try {
                        if (newAdvertisment != null) {

                        if (newAdvertisment.equals("true") && !isReplay) {
                            addMoneyToUser(entryId);
                        }
                        }}
                    catch (Exception e) {
                    }
                    progressVideo.setVisibility(View.GONE);
                } else {
                    VideoSeenOffline videoSeenOffline = new VideoSeenOffline();
                    videoSeenOffline.setVideoSeenOffline(entryId);
                    dataBaseCurdOperation.insertVideoSeenOffline(videoSeenOffline);
                }
            }

            @Override
            public void onError() {
                progressVideo.setVisibility(View.GONE);
                Toast.makeText(PlayVideoActivity.this, R.string.image_not_uploaded, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Playback is stopped before the calls are cancelled. cancelCalls finishes the activity,
        // and super.onBackPressed then runs as well.
        if (brightcoveVideoView != null) {
            brightcoveVideoView.stopPlayback();
        }
        cancelCalls();
        super.onBackPressed();
    }

    /**
     * Cancels pending calls and closes the screen.
     */
    private void cancelCalls() {
        // Cancel all the calls used on this activity
        if (likeCall != null) {
            // Cancelling the in-flight requests keeps their callbacks from working on a screen the
            // user has left.
            likeCall.cancel();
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
     * Reports the watched entry; stores it offline if the call fails.
     *
     * @param entryId String.
     */
    private void addMoneyToUser(final String entryId) {
        // On success MakeTubeCall is set and videoSeenDialogLogic runs. On a non-success response
        // or a network failure the entry id is written to the seen-offline table instead.
        progressDialog.show();
        EntryId entryIdCall = new EntryId(entryId);
        moneyPojoCall = apiInterface.watchedFullVideo(entryIdCall, myPrefs.getAuthToken());
        moneyPojoCall.enqueue(new Callback<AddMoneyBeans>() {
            @Override
            public void onResponse(Response<AddMoneyBeans> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    progressDialog.hide();
                    myPrefs.setMakeTubeCall(true);
                    videoSeenDialogLogic();
                } else {
                    progressDialog.hide();
                    VideoSeenOffline videoSeenOffline = new VideoSeenOffline();
                    videoSeenOffline.setVideoSeenOffline(entryId);
                    Logger.LogError("INserteddddd", entryId);

                    dataBaseCurdOperation.insertVideoSeenOffline(videoSeenOffline);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.hide();
                VideoSeenOffline videoSeenOffline = new VideoSeenOffline();
                videoSeenOffline.setVideoSeenOffline(entryId);
                dataBaseCurdOperation.insertVideoSeenOffline(videoSeenOffline);
            }
        });
    }

    private void videoSeenDialogLogic() {
        try {
            if ("Image".equalsIgnoreCase(advType)) {
                return;
            } else if ("Video".equalsIgnoreCase(advType)) {

            }
        } catch (Exception e) {
        }
    }


    /**
     * Handles clicks on the player and comment controls.
     *
     * @param view View.
     */
    @OnClick({R.id.replay, R.id.playPauseToggle, R.id.full_btn, R.id.likeImage, R.id.shareBtn, R.id.sendBtn})
    public void onClick(View view) {
        // Dispatches by view id; every id listed in @OnClick is also wired by the view binder,
        // which calls this method for each click.
        switch (view.getId()) {
            case R.id.replay:
                // The touch listener is set again because the "completed" handler removed it.
                // PlayVideo then sets the source and the one-time player listeners again.
                touchListen();
                isReplay = true;
                new PlayVideo().execute();
                break;
            case R.id.playPauseToggle:
                // Pauses only when the video is playing and can be paused; otherwise it starts.
                // The icon then shows the action the next tap will take.
                if (brightcoveVideoView.isPlaying() && brightcoveVideoView.canPause()) {
                    brightcoveVideoView.pause();
                    playPauseToggle.setBackgroundResource(R.drawable.ic_play);
                } else {
                    brightcoveVideoView.start();
                    playPauseToggle.setBackgroundResource(R.drawable.ic_pause);
                }
                break;
            case R.id.full_btn:
                // The keyboard is closed before the layout switch, so it does not stay open over
                // the resized video.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(myText.getWindowToken(), 0);
                toggleFullScreen();
                break;
            case R.id.likeImage:
                changingLikeFlag();
                break;
            case R.id.shareBtn:
                utilHandler.shareAppUrl(advName, advType, entryId);
                break;
            case R.id.sendBtn:
                if (ConnectionCheck.isConnectionAvailable(this)) {
                    // Blank or space-only text shows a toast. The text is read by addCommentCall
                    // before the field is reset, so the order of these three lines matters. The
                    // reset value is a single space, which trims to empty and is rejected if sent
                    // again.
                    if (myText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, R.string.write_comment, Toast.LENGTH_SHORT).show();
                    } else {
                        addCommentCall();
                        utilHandler.hideKeyboard(this);
                        myText.setText(" ");
                    }
                } else {
                    Toast.makeText(mContext, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Sends entryid and the trimmed text as JSON. On success the server's returned comment list
     * replaces the local one through commentAddedCall.
     */
    private void addCommentCall() {
        commentprogressBar.setVisibility(View.VISIBLE);
        myText.getText().toString().trim();
        final JsonObject metaJson = new JsonObject();
        metaJson.addProperty("entryid", entryId);
        metaJson.addProperty("comment", myText.getText().toString().trim());
        addCommentPojoCall = apiInterface.commentApi(metaJson, myPrefs.getAuthToken());
        addCommentPojoCall.enqueue(new Callback<GetCommentBeans>() {
            @Override
            public void onResponse(Response<GetCommentBeans> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    dismissDialog();
                    myPrefs.setMakeTubeCall(true);
                    commentAddedCall(response);
                } else {
                    dismissDialog();
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismissDialog();
                Toast.makeText(PlayVideoActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the comment progress bar.
     */
    public void dismissDialog() {
        // The null check covers a response that arrives after the views were unbound.
        if (commentprogressBar != null) {
            commentprogressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the response of an added comment.
     *
     * @param response Response.
     */
    private void commentAddedCall(Response<GetCommentBeans> response) {
        // Only an error field of "false" with a non-null comment list updates the screen;
        // otherwise the server message is shown as a toast.
        Logger.LogError("", response.body().toString());
        GetCommentBeans addCommentPojo = response.body();
        Logger.LogError("NICECOMMENT", response.body().toString());
        String isError = addCommentPojo.getError();
        String message = addCommentPojo.getMessage();
        GetCommentInner innerComment;
        if (isError.equals("false")) {
            innerComment = addCommentPojo.getObject();
            if (innerComment != null) {
                if (innerComment.getComments() != null) {
                    commentArray = innerComment.getComments();
                    for (int i = 0; i < commentArray.size(); i++) {
                        commentId = commentArray.get(i).get_id();
                        if (commentArray.get(i).isDeleted() == true) {
                            commentArray.remove(i);
                        }
                    }
                    notifyDataChange(commentArray, entryId);
                }
            }
        } else {
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches between full screen and normal playback.
     */
    public void toggleFullScreen() {
        // With mFullScreen false, isFullScreen returns true, so setFullScreen(true) stores true
        // and switches to landscape. The next tap reverses this.
        setFullScreen(isFullScreen());
    }

    /**
     * Applies full screen or normal layout.
     *
     * @param fullScreen boolean.
     */
    public void setFullScreen(boolean fullScreen) {
        // The flag is stored before the task starts, so a second toggle sees the new state even
        // while the layout change is pending.
        if (fullScreen) {
            mFullScreen = fullScreen;
            new fullVideoPlayerTask().execute();
        } else {
            mFullScreen = fullScreen;
            new normalVideoPlayerTask().execute();
        }
    }

    /**
     * Returns true when the player is not in full screen.
     */
    public boolean isFullScreen() {
        // Returns the opposite of mFullScreen, which is the value toggleFullScreen passes on as
        // the next state.
        return !mFullScreen;
    }


    /**
     * Converts dp to pixels.
     *
     * @param dp Integer.
     */
    public int dpToPx(final int dp) {
        // px = round(dp × density). For example, with density 2.0, 200 dp becomes 400 px.
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    /**
     * Sends a like / unlike if a connection is available.
     */
    private void changingLikeFlag() {
        // The like icon is disabled until the response or failure arrives, so repeated taps cannot
        // send overlapping toggles.
        if (ConnectionCheck.isConnectionAvailable(mContext)) {
            likeImage.setEnabled(false);
            myPrefs.setMakeTubeCall(true);
            likeUnlikeCall();
        } else {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same call likes or unlikes, and the server decides which. Both the response and failure
     * paths hide the spinner and re-enable the icon.
     */
    private void likeUnlikeCall() {
        likeProgress.setVisibility(View.VISIBLE);
        EntryId entryIdCall = new EntryId(entryId);
        likeCall = apiInterface.likeUnlike(entryIdCall, myPrefs.getAuthToken());
        likeCall.enqueue(new Callback<LikeBeans>() {
            @Override
            public void onResponse(Response<LikeBeans> response, Retrofit retrofit) {
                likeProgress.setVisibility(View.GONE);
                likeImage.setEnabled(true);
                if (response.isSuccess()) {
                    getLikeResponse(response);
                } else {
                    utilHandler.newUser(response.code());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                likeProgress.setVisibility(View.GONE);
                likeImage.setEnabled(true);
                Toast.makeText(PlayVideoActivity.this, R.string.failed_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the like response.
     *
     * @param response Response.
     */
    private void getLikeResponse(Response<LikeBeans> response) {
        // likeFlag is updated from the body even when isError is true, but the count and icon
        // change only when isError is false.
        LikeBeans likePojo = response.body();
        boolean isError = likePojo.isError();
        likePojo.getMessage();
        LikeInner likeInner = likePojo.getObject();
        likeFlag = likeInner.getLikeFlag();
        Logger.LogError("LikeFalg2", likeFlag);
        String likesCount = likeInner.getNumber_of_likes();
        Logger.LogError("likessssCOunt2", likesCount);
        if (!isError) {
            gettingLikeFlag(likesCount, likeFlag);
            Logger.LogError("likessssCOunt3", likesCount);
        }
    }

    /**
     * Shows the likes count and like icon.
     *
     * @param likesCount String.
     * @param likeFlag   String.
     */
    private void gettingLikeFlag(String likesCount, String likeFlag) {
        // Only the texts "false" and "true" change the display. For example, "true" with "12"
        // shows 12 and the red heart. Any other value, including "null" from a missing extra,
        // leaves the views as they are.
        if (likeFlag.equals("false")) {
            totalLikes.setText(likesCount);
            Logger.LogError("likessssCOunt4", "likeFlag" + likeFlag + "likecount" + likesCount);
            likeImage.setImageResource(R.drawable.ic_favorite_border_grey_600_24dp);
        } else if (likeFlag.equals("true")) {
            totalLikes.setText(likesCount);
            Logger.LogError("likessssCOunt5", "likeFlag" + likeFlag + "likecount" + likesCount);
            likeImage.setImageResource(R.drawable.ic_favorite_red700_24dp);
        }
    }


    /**
     * Sets the video source and registers the player listeners.
     */
    private void mediaControllerInIt() {
        // The built-in controller is removed because this screen draws its own seek bar and
        // buttons. Online the stream URL is used, and offline the downloaded file path is used.
        brightcoveVideoView.setMediaController((MediaController) null);
        seekListener();
        if (ConnectionCheck.isConnectionAvailable(this)) {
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
        // once() listeners are consumed when they fire, so didPlay, completed and error are
        // registered again on every play. on() listeners stay attached, so buffering and
        // pause/resume are registered only on the first play to avoid duplicates on replay.
        playVideo(eventEmitter);
        completionCall(eventEmitter);
        errorListen(eventEmitter);
        if (!isReplay) {
            bufferingCall(eventEmitter);
            activityPlayerListener(eventEmitter);
        }
        brightcoveVideoView.setOnPreparedListener(mOnPreparedListener);
    }

    /**
     * Pauses and resumes playback with the activity.
     *
     * @param eventEmitter EventEmitter.
     */
    private void activityPlayerListener(EventEmitter eventEmitter) {
        // On pause the seek value and position are saved. On resume they are restored and playback
        // restarts, but only if the saved position is above 0. For example, a pause at 12000 ms
        // resumes by seeking to 12000 ms and starting.
        eventEmitter.on("activityPaused", new EventListener() {
            @Override
            public void processEvent(Event event) {
                seekProgress = seekBarVideo.getProgress();
                brightcoveVideoView.pause();
                playPauseToggle.setBackgroundResource(R.drawable.ic_play);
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
                    playPauseToggle.setBackgroundResource(R.drawable.ic_pause);
                }
            }
        });
    }

    /**
     * Shows the progress bar while buffering.
     *
     * @param eventEmitter EventEmitter.
     */
    private void bufferingCall(EventEmitter eventEmitter) {
        // The spinner follows the player's buffering start and end events.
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
     * Shows replay and reports the watched video on completion.
     *
     * @param eventEmitter EventEmitter.
     */
    private void completionCall(EventEmitter eventEmitter) {
        // Removing the touch listener keeps the full-screen and replay buttons fixed after the
        // end. Online, AddMoneyToUser makes the report only for a new advertisement on a first
        // play; offline, the entry id is stored in the seen-offline table.
        eventEmitter.once("completed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                brightcoveVideoView.setOnTouchListener(null);
                full_btn.setVisibility(View.VISIBLE);
                playPauseToggle.setVisibility(View.GONE);
                replay.setVisibility(View.VISIBLE);
                try {
                    if (ConnectionCheck.isConnectionAvailable(mContext)) {
                        new AddMoneyToUser().execute();
                    } else {
                        VideoSeenOffline videoSeenOffline = new VideoSeenOffline();
                        videoSeenOffline.setVideoSeenOffline(entryId);
                        dataBaseCurdOperation.insertVideoSeenOffline(videoSeenOffline);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Starts the seek bar once playback begins.
     *
     * @param eventEmitter EventEmitter.
     */
    private void playVideo(EventEmitter eventEmitter) {
        // The first didPlay of each play hides the spinner and starts the seek bar updates.
        eventEmitter.once("didPlay", new EventListener() {
            @Override
            public void processEvent(Event event) {
                progressVideo.setVisibility(View.GONE);
                startSeek();
            }
        });
    }

    /**
     * Listens for playback errors.
     *
     * @param eventEmitter EventEmitter.
     */
    private void errorListen(EventEmitter eventEmitter) {
        // sourceNotPlayable is a permanent listener, so it is added only on the first play to show
        // the error dialog once per event.
        eventEmitter.once("error", new EventListener() {
            @Override
            public void processEvent(Event event) {
                Logger.LogError("EVENT_TYPE", "ERROR");
            }
        });
        if (!isReplay) {
            eventEmitter.on("sourceNotPlayable", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    utilHandler.errorDialogHandler();
                    Logger.LogError("EVENT_TYPE", "SOURCE_NOT_PLAYABLE");
                }
            });
        }
    }

    /**
     * Starts the seek updates and shows the total length. Multiplying and then dividing by 1000
     * cancel out, so a 95000 ms duration stays 95000 when passed to stringForTime.
     */
    public void startSeek() {
        disableSeekbar();
        long duration = brightcoveVideoView.getDuration();
        currentSeek = brightcoveVideoView.getCurrentPosition();
        long newposition = (duration * 1000L / 1000L);
        if (mEndTime != null) {
            mEndTime.setText(utilHandler.stringForTime((int) newposition));
        }
    }

    private void seekListener() {
        seekBarVideo.setOnSeekBarChangeListener(mSeekListener);
    }

    /**
     * When the video is playing, removing the task before posting it keeps a single 100 ms update
     * chain running. When it is not playing, the spinner is shown.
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

    /**
     * Progress and maximum are both in player milliseconds. For example, a position of 30000 in a
     * 60000 duration puts the bar at half. The task reposts itself every 100 ms until
     * removeCallbacks stops it.
     */
    private Runnable updateTimeTask = new Runnable() {
        public void run() {
            if (brightcoveVideoView != null) {
                seekBarVideo.setProgress(brightcoveVideoView.getCurrentPosition());
                seekBarVideo.setMax(brightcoveVideoView.getDuration());
                seekBarHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Fires for every progress change, including the ones made by updateTimeTask, so the
     * current-time text follows playback.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mCurrentTime != null) {
                mCurrentTime.setText(utilHandler.stringForTime(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Updates stop while the bar is held, so they don't fight the touch.
            seekBarHandler.removeCallbacks(updateTimeTask);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // After seeking, disableSeekbar restarts the update chain if playback continues.
            seekBarHandler.removeCallbacks(updateTimeTask);
            brightcoveVideoView.seekTo(seekBarVideo.getProgress() * 1000);
            disableSeekbar();
        }
    };

    /**
     * Reports a watched new advertisement on the UI thread.
     */
    private class AddMoneyToUser extends AsyncTask<Void, Void, Void> {
        /**
         * The background thread only posts to the UI thread. The new-advertisement and replay
         * checks run there, and addMoneyToUser makes its request asynchronously.
         */
        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (newAdvertisment != null) {
                        if (newAdvertisment.equals("true") && !isReplay) {
                            addMoneyToUser(entryId);
                        }
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            return null;
        }
    }

    /**
     * Restores the portrait layout.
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
                    // Removing the touch listener lets the scroll view scroll again after full
                    // screen blocked it.
                    videoDetailScrollView.setOnTouchListener(null);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoViewContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dpToPx(200))));
                    videoViewContainer.setY(0);
                    full_btn.setBackgroundResource(R.mipmap.fullscreen);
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
     * Switches to the landscape full screen layout.
     */
    private class fullVideoPlayerTask extends AsyncTask<Void, Void, Void> {
        /**
         * Filled on the background thread and read by the later UI runnable. Taking the max and
         * min gives landscape sizes whatever the current orientation, for example 1080 by 1920
         * becomes 1920 wide and 1080 high.
         */
        int screenWidth = 0;
        int screenHeight = 0;

        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myText.setFocusable(false);
                    // Scrolls to the top before enlarging the container, so the video sits at the
                    // top of the screen.
                    videoDetailScrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = Math.max(displaymetrics.widthPixels, displaymetrics.heightPixels);
            screenHeight = Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myText.setFocusable(true);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    videoViewContainer.setY(0);
                    videoViewContainer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
                    // Consuming every touch stops the page from scrolling behind the full-screen
                    // video.
                    videoDetailScrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });

                    toolbar.setVisibility(View.GONE);
                    toolbar.invalidate();
                    videoViewContainer.invalidate();
                    sendTextLayout.setVisibility(View.GONE);
                    sendTextLayout.invalidate();
                    justBelow.invalidate();
                    full_btn.setBackgroundResource(R.mipmap.fullscreen_exit);
                }
            });
            return null;
        }
    }

    /**
     * Starts the video on the UI thread.
     */
    private class PlayVideo extends AsyncTask<Void, Void, Void> {

        /**
         * Only posts runVideo to the UI thread; the Handler and the views it touches are created
         * and changed there.
         */
        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                public void run() {
                    playHandler = new Handler();
                    runVideo();
                }
            });
            return null;
        }
    }

}
