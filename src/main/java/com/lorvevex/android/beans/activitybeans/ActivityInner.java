package com.lorvevex.android.beans.activitybeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityInner implements Serializable {

    @SerializedName("success")
    private boolean success;

    @SerializedName("activities")
    private ArrayList<Activities> activities;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Activities> getActivities() {
        return activities;
    }
}
