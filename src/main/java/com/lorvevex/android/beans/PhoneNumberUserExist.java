package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the "does this number have an account" check.
 */
public class PhoneNumberUserExist implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private UserExistOnLorveVex object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public UserExistOnLorveVex getObject() {
        return object;
    }
}
