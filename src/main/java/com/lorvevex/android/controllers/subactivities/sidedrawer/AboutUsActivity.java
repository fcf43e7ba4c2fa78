/*
 * Plays a promotional video from Config.PROMO_VIDEOURL with a read-only seek bar and time labels,
 * above a three-page text pager and a version line. initViews picks one of two modes. If the
 * extras hold signUp equal to "signUp" (any case), it hides the about link and the screen closes
 * when the video ends. With no extras, it adds a back toolbar, underlines the version and hides
 * skip. videoPlay checks the network, and PlayVideo then runs playVideo on the UI thread to set
 * the URI and listeners. updateTimeTask polls progress every 100 ms on seekBarHandler and is
 * removed on back and on destroy.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.controllers.fragments.about.TextOne;
import com.lorvevex.android.controllers.fragments.about.TextThree;
import com.lorvevex.android.controllers.fragments.about.TextTwo;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.utilssupportclasses.CirclePageIndicator;

public class AboutUsActivity extends LogoutActivity {
    @Bind(R.id.introVideo)
    VideoView introVideo;
    @Bind(R.id.mediacontroller_progress)
    SeekBar seekBarVideo;
    @Bind(R.id.time_current)
    TextView mCurrentTime;
    @Bind(R.id.totalTime)
    TextView mEndTime;
    @Bind(R.id.progressVideo)
    ProgressBar progressVideo;
    @Bind(R.id.aboutLorvevex)
    TextView aboutLorvevex;
    @Bind(R.id.versionCode)
    TextView version;
    /**
     * Set in initViews. Only versionName is ever shown.
     */
    int versionCode;
    String versionName;
    Toolbar toolbar;
    Handler seekBarHandler;
    UtilHandler utilHandler;
    @Bind(R.id.replay)
    Button replay;
    /**
     * With a null URL setVideoURI is skipped, so neither onPrepared nor onError fires and the
     * spinner stays visible.
     */
    String videoUrl = Config.PROMO_VIDEOURL;
    @Bind(R.id.skipButton)
    Button skipButton;
    @Bind(R.id.pagerText)
    ViewPager pagerText;
    TextPagerAdapter mPagerAdapter;
    /**
     * Pager size. getItem maps position 0 and 1 to their own fragments and every higher position
     * to TextThree.
     */
    static final int NUM_ITEMS = 3;
    Bundle bundle;
    @Bind(R.id.versionLayout)
    LinearLayout versionLayout;
    MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Does no background work: it only queues playVideo on the UI thread, where VideoView calls
     * must run. Exceptions from playVideo are caught and dropped there.
     */
    private class PlayVideo extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        playVideo();
                    } catch (Exception e) {


                    }

                }
            });
            return null;

        }
    }

    /**
     * A MediaController is created and anchored, but the video view gets null, so no stock
     * controls appear. The custom seek bar and labels are the only progress display.
     */
    private void playVideo() {
        try {
            mediaController = new MediaController(AboutUsActivity.this);
            mediaController.setAnchorView(introVideo);
            introVideo.setMediaController(null);
            seekListener();

            // Posted to the current looper, so setVideoURI runs after this method has attached the
            // listeners below. Preparation therefore cannot report before mOnPreparedListener is
            // set.
            new Handler(Looper.myLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (videoUrl != null) {
                        introVideo.setVideoURI(Uri.parse(videoUrl));
                    }
                }
            });
            introVideo.requestFocus();
        } catch (Exception e) {
            Logger.LogError("Exception Cached", "Exception");
        }
        introVideo.setOnPreparedListener(mOnPreparedListener);
        introVideo.setOnCompletionListener(mOnCompletionListener);
        // Above Jelly Bean, startSeek runs when the first frame renders (mOnInfoListener). At or
        // below it, mOnPreparedListener calls startSeek instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            introVideo.setOnInfoListener(mOnInfoListener);
        }
        introVideo.setOnErrorListener(mOnErrorListener);
    }

    private void seekListener() {
        seekBarVideo.setOnSeekBarChangeListener(mSeekListener);
    }

    /**
     * Copies position and duration (both in milliseconds) into the seek bar and re-posts itself
     * every 100 ms while introVideo is not null. It stops only when removeCallbacks is called: on
     * touch, on back and in onDestroy.
     */
    private Runnable updateTimeTask = new Runnable() {
        public void run() {
            if (introVideo != null) {
                seekBarVideo.setProgress(introVideo.getCurrentPosition());
                seekBarVideo.setMax(introVideo.getDuration());
                seekBarHandler.postDelayed(this, 100);
            }
        }
    };

    private MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int i, int i1) {
            switch (i) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    startSeek();
                    break;
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    Logger.LogError("eRROOORRR", "100");
                    break;

            }
            // Every info event is reported as handled.
            return true;
        }
    };
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int i, int i1) {
            // Every error hides the spinner and shows replay; only unknown errors reset the
            // player. Returning true stops VideoView from showing its own error dialog and
            // calling the completion listener.
            progressVideo.setVisibility(View.GONE);
            replay.setVisibility(View.VISIBLE);
            if (i == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                mp.reset();
            }

            return true;
        }
    };


    /**
     * onProgressChanged also fires for changes made in code, so each poll refreshes the
     * current-time label through utilHandler.stringForTime.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (mCurrentTime != null) {
                mCurrentTime.setText(utilHandler.stringForTime(progress));
            }
        }

        public void onStartTrackingTouch(SeekBar bar) {
            // Polling pauses while the bar is held so the poll does not overwrite the drag.
            seekBarHandler.removeCallbacks(updateTimeTask);
        }

        public void onStopTrackingTouch(SeekBar bar) {
            seekBarHandler.removeCallbacks(updateTimeTask);
            introVideo.seekTo(seekBarVideo.getProgress() * 1000);
            // Polling resumes only if the video is still playing after the seek.
            disableSeekbar();
        }
    };

    /**
     * Despite the name, this starts the poll: it schedules updateTimeTask after 100 ms when the
     * video is playing and does nothing otherwise.
     */
    private void disableSeekbar() {
        if (introVideo.isPlaying()) {
            seekBarHandler.postDelayed(updateTimeTask, 100);
        }
    }

    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            progressVideo.setVisibility(View.GONE);
            introVideo.start();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                startSeek();
            }
        }
    };

    public void startSeek() {
        disableSeekbar();
        long duration = introVideo.getDuration();
        // The multiply and divide by 1000 cancel out, so newposition is the duration in
        // milliseconds; for example, 90000 stays 90000 before formatting.
        long newposition = (duration * 1000L) / 1000L;
        if (mEndTime != null) {
            mEndTime.setText(utilHandler.stringForTime((int) newposition));
        }
    }

    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        // Replay is shown after every completion. In the signUp mode the activity also closes.
        public void onCompletion(MediaPlayer mp) {
            replay.setVisibility(View.VISIBLE);
            if (bundle != null && bundle.getString("signUp").equalsIgnoreCase("signUp")) {
                finish();
            }
        }
    };

    private void initViews() {

        utilHandler = new UtilHandler(this);
        seekBarHandler = new Handler();
        // The spinner stays visible until onPrepared or onError hides it.
        progressVideo.setVisibility(View.VISIBLE);
        bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.getString("signUp").equalsIgnoreCase("signUp")) {
                aboutLorvevex.setVisibility(View.GONE);
                // Both modes use the same version values. This mode shows plain text, while the
                // toolbar mode underlines the whole string with an UnderlineSpan.
                versionCode = 33;
                versionName = "1.2.4";
                version.setText("Version " + versionName);
            }
        } else {
            toolbar = (Toolbar) findViewById(R.id.app_bar);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            versionCode = 33;
            versionName = "1.2.4";
            SpannableString content = new SpannableString("Version " + versionName);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            version.setText(content);

            skipButton.setVisibility(View.GONE);
        }
        // The seek bar only reflects playback; touches are swallowed
        seekBarVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        viewPagerSetup();
        videoPlay();

    }

    private void videoPlay() {
        if (NetworkUtilities.isConnectionAvailable(this)) {
            // Replay is hidden before each new attempt. With no connection only a toast appears,
            // and replay and the spinner keep their current visibility.
            replay.setVisibility(View.GONE);
            new PlayVideo().execute();
        } else {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }

    }


    @OnClick({R.id.versionLayout, R.id.aboutLorvevex, R.id.replay, R.id.skipButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.versionLayout:
                String url = "https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en";
                Intent updateNotification = new Intent(Intent.ACTION_VIEW);
                updateNotification.setData(Uri.parse(url));
                startActivity(updateNotification);
                break;
            case R.id.aboutLorvevex:
                Intent copyRightIntent = new Intent(this, AboutWebLink.class);
                startActivity(copyRightIntent);
                break;
            case R.id.replay:
                videoPlay();
                break;
            case R.id.skipButton:
                utilHandler.skipAboutVideoDialog(this);
                break;
        }
    }

    private void viewPagerSetup() {

        CirclePageIndicator customIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mPagerAdapter = new TextPagerAdapter(getSupportFragmentManager());
        pagerText.setAdapter(mPagerAdapter);
        // The adapter is set before setViewPager links the indicator to the pager.
        customIndicator.setViewPager(pagerText);
        pagerText.setAdapter(mPagerAdapter);

    }

    @Override
    public void onBackPressed() {
        // Playback and polling stop here as well as in onDestroy, so updateTimeTask does not keep
        // writing to the seek bar once the screen is left.
        super.onBackPressed();
        introVideo.stopPlayback();
        seekBarHandler.removeCallbacks(updateTimeTask);
        finish();
    }

    @Override
    protected void onDestroy() {
        seekBarHandler.removeCallbacks(updateTimeTask);
        introVideo.stopPlayback();
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created, so getItem is only called for a
     * position that has no fragment yet.
     */
    public class TextPagerAdapter extends FragmentPagerAdapter {

        public TextPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return position == 0 ? new TextOne() : position == 1 ? new TextTwo() : new TextThree();
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }
}
