package com.lorvevex.android.beans.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailOtpRequest implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private EmailOtpInner object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public EmailOtpInner getObject() {
        return object;
    }
}
