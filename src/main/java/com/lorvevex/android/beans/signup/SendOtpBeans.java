package com.lorvevex.android.beans.signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendOtpBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
