package com.lorvevex.android.beans.tube.commentbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * error is text, "false" on success.
 */
public class GetCommentBeans implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private GetCommentInner object;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public GetCommentInner getObject() {
        return object;
    }
}
