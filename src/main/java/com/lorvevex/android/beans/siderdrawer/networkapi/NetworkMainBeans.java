package com.lorvevex.android.beans.siderdrawer.networkapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetworkMainBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private NetworkInner object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public NetworkInner getObject() {
        return object;
    }
}
