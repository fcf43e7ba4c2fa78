package com.lorvevex.android.beans.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyEmailOtp implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private VerifyEmailOtpInner object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public VerifyEmailOtpInner getObject() {
        return object;
    }
}
