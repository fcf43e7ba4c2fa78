package com.lorvevex.android.beans.activitybeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the activity list call.
 */
public class ActivityBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private ActivityInner object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ActivityInner getObject() {
        return object;
    }
}
