// Stand-in for the Brightcove Player SDK's ErrorListener: not served by any registry; plain, lets the app's code run.
package com.brightcove.player.media;

public interface ErrorListener {

    void onError(String error);
}
