package com.lorvevex.android.beans.chat.pubsub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the chat channel call. object holds the two topics of the channel.
 */
public class MyPubSubBean implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("object")
    private PubSubInner object;

    public String getMessage() {
        return message;
    }

    public PubSubInner getObject() {
        return object;
    }
}
