/*
 * Wraps one string value, videoLikeOffline, with a getter, a setter and a toString that prints it
 * inside "ClassPojo [...]".
 */
package com.lorvevex.android.beans;

public class VideoLikeOffline {
    String videoLikeOffline;

    public String getVideoLikeOffline() {
        return videoLikeOffline;
    }

    public void setVideoLikeOffline(String videoLikeOffline) {
        this.videoLikeOffline = videoLikeOffline;
    }

    @Override
    public String toString(){
        return "ClassPojo [videoLikeOffline = "+videoLikeOffline+"]";
    }
}
