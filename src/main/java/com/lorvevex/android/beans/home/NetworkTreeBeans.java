package com.lorvevex.android.beans.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetworkTreeBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private NetworkTreeInner object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public NetworkTreeInner getObject() {
        return object;
    }
}
