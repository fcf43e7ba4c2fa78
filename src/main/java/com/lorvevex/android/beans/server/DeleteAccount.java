package com.lorvevex.android.beans.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteAccount implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private RequestDeleteAccount object;

    public String getMessage() {
        return message;
    }

    public RequestDeleteAccount getObject() {
        return object;
    }
}
