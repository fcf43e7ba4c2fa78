/*
 * Holds the single videoSeenOffline value that Gson maps from JSON, stored as text. Unlike the
 * other beans here it does not implement Serializable, so writing it with Java serialization
 * throws.
 */
package com.lorvevex.android.beans.tube.tubelistbeans;

import com.google.gson.annotations.SerializedName;

public class VideoSeenOffline
{
    @SerializedName("videoSeenOffline")
    private String videoSeenOffline;

    public String getVideoSeenOffline() {
        return videoSeenOffline;
    }

    public void setVideoSeenOffline(String videoSeenOffline) {
        this.videoSeenOffline = videoSeenOffline;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [videoSeenOffline = "+videoSeenOffline+"]";
    }
}
