package com.lorvevex.android.beans.siderdrawer.settingbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingCheck implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("object")
    private SettingInner object;

    public boolean isError() {
        return error;
    }

    public SettingInner getObject() {
        return object;
    }
}
