package com.lorvevex.android.beans.siderdrawer.profilebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * error is text, "false" on success. object is "false" when the new number cannot be used.
 */
public class ChangeNumBeans implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private String object;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }
}
