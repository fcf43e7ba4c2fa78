package com.lorvevex.android.beans.tube.likebeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private LikeInner object;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public LikeInner getObject() {
        return object;
    }
}
