package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the version check. The update details sit in object.
 */
public class CheckUpdateBeans implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private CheckUpdateInner object;

    public String getMessage() {
        return message;
    }

    public CheckUpdateInner getObject() {
        return object;
    }
}
