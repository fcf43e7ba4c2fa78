// Stand-in for the Brightcove Player SDK's BrightcoveExoPlayerVideoView: not served by any registry; plain, lets the app's code run.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view that layouts name. Plays through BaseVideoView's VideoView.
 */
public class BrightcoveExoPlayerVideoView extends BaseVideoView {

    public BrightcoveExoPlayerVideoView(Context context) {
        this(context, null);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
