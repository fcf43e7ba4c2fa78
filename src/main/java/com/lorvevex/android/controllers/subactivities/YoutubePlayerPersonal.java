package com.lorvevex.android.controllers.subactivities;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;

/**
 * Plays the YouTube video of a "video views" activity (extra "VideoId") in a WebView with the
 * YouTube IFrame player. When the video ends the result is RESULT_OK, which makes ActivityFragment
 * report the activity complete; leaving before the end gives RESULT_CANCELED.
 */
public class YoutubePlayerPersonal extends LogoutActivity {

    WebView youtubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player_personal);

        String videoId = getIntent().getStringExtra("VideoId");
        youtubePlayerView = (WebView) findViewById(R.id.youtubePlayerView);
        youtubePlayerView.getSettings().setJavaScriptEnabled(true);
        youtubePlayerView.addJavascriptInterface(new PlayerEvents(), "PlayerEvents");
        youtubePlayerView.loadDataWithBaseURL("https://www.youtube.com", playerPage(videoId), "text/html", "utf-8", null);
    }

    /**
     * State 0 of the IFrame player is "ended".
     */
    private String playerPage(String videoId) {
        return "<html><body style=\"margin:0\"><div id=\"player\"></div>"
                + "<script src=\"https://www.youtube.com/iframe_api\"></script><script>"
                + "function onYouTubeIframeAPIReady(){new YT.Player('player',{width:'100%',height:'100%',"
                + "videoId:'" + videoId + "',playerVars:{autoplay:1},"
                + "events:{onStateChange:function(e){if(e.data==0){PlayerEvents.onVideoEnded();}}}});}"
                + "</script></body></html>";
    }

    @Override
    protected void onDestroy() {
        youtubePlayerView.destroy();
        super.onDestroy();
    }

    class PlayerEvents {
        @JavascriptInterface
        public void onVideoEnded() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
}
