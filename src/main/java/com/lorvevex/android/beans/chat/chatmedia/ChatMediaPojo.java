package com.lorvevex.android.beans.chat.chatmedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMediaPojo implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private ChatMediaInner object;

    public String getMessage() {
        return message;
    }

    public ChatMediaInner getObject() {
        return object;
    }
}
