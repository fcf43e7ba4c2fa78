package com.lorvevex.android.beans.chat.lastseen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastSeenBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("object")
    private InnerLastSeen object;

    public boolean isError() {
        return error;
    }

    public InnerLastSeen getObject() {
        return object;
    }
}
