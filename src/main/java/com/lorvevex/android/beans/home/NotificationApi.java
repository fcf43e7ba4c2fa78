package com.lorvevex.android.beans.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationApi implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("object")
    private ArrayList<ApiNotify> object;

    public boolean isError() {
        return error;
    }

    public ArrayList<ApiNotify> getObject() {
        return object;
    }
}
