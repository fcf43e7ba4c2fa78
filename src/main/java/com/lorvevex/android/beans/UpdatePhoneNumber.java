package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatePhoneNumber implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private UpdatePhoneNumberInner object;

    public String getMessage() {
        return message;
    }

    public UpdatePhoneNumberInner getObject() {
        return object;
    }
}
