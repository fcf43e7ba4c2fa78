package com.lorvevex.android.beans.siderdrawer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactUsBean implements Serializable {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
