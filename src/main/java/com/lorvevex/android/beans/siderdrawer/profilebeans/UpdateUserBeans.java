package com.lorvevex.android.beans.siderdrawer.profilebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * error is text, "false" on success.
 */
public class UpdateUserBeans implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private UpdateUserTwo object;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public UpdateUserTwo getObject() {
        return object;
    }
}
