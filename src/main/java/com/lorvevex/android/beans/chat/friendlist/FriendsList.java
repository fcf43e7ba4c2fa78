package com.lorvevex.android.beans.chat.friendlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendsList implements Serializable {

    @SerializedName("object")
    private FriendTypeBeans object;

    public FriendTypeBeans getObject() {
        return object;
    }
}
