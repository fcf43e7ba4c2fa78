package com.lorvevex.android.beans.tube.commentbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EditCommentBean implements Serializable {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
