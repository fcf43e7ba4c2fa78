// Stand-in for the Brightcove Player SDK's BrightcovePlayer: not served by any registry; plain, lets the app's code run.
package com.brightcove.player.view;

import android.app.Activity;

/**
 * Activity base for a screen that shows a video view. The subclass assigns brightcoveVideoView
 * before calling super.onCreate. Pause and resume of the activity are told to the view's listeners
 * as "activityPaused" and "activityResumed".
 */
public class BrightcovePlayer extends Activity {

    protected BaseVideoView brightcoveVideoView;

    @Override
    protected void onPause() {
        super.onPause();
        if (brightcoveVideoView != null) {
            brightcoveVideoView.getEventEmitter().emit("activityPaused");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (brightcoveVideoView != null) {
            brightcoveVideoView.getEventEmitter().emit("activityResumed");
        }
    }
}
