// Stand-in for the YouTube Android Player API's YouTubePlayer: not served by any registry; plain, only the type the app names.
package com.google.android.youtube.player;

public interface YouTubePlayer {
}
