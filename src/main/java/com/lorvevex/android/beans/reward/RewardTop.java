package com.lorvevex.android.beans.reward;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RewardTop implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("object")
    private ArrayList<RewardsInner> object;

    public boolean isError() {
        return error;
    }

    public ArrayList<RewardsInner> getObject() {
        return object;
    }
}
