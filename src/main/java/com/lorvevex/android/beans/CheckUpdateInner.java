package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Update details for the installed version. message is the text shown in the update dialog.
 */
public class CheckUpdateInner implements Serializable {

    @SerializedName("success")
    private boolean success;

    @SerializedName("latest_version")
    private String latest_version;

    @SerializedName("message")
    private String message;

    @SerializedName("forceUpdate")
    private boolean forceUpdate;

    @SerializedName("recommendUpdate")
    private boolean recommendUpdate;

    public boolean isSuccess() {
        return success;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public String getMessage() {
        return message;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isRecommendUpdate() {
        return recommendUpdate;
    }
}
