package com.lorvevex.android.beans.siderdrawer.profilebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * object is the URL of the uploaded file.
 */
public class ImageUploadBeans implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private String object;

    public String getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }
}
