package com.lorvevex.android.beans.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyLinkSent implements Serializable {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
