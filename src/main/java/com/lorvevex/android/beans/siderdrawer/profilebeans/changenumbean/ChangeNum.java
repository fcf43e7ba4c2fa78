package com.lorvevex.android.beans.siderdrawer.profilebeans.changenumbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeNum implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private ChangeNumInner object;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public ChangeNumInner getObject() {
        return object;
    }
}
