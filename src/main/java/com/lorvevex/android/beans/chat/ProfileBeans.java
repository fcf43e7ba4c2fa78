package com.lorvevex.android.beans.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("object")
    private ProfileInner object;

    public boolean isError() {
        return error;
    }

    public ProfileInner getObject() {
        return object;
    }
}
