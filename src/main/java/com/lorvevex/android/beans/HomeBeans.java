package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the home call. object carries the home data.
 */
public class HomeBeans implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("object")
    private HomeInner object;

    public boolean isError() {
        return error;
    }

    public HomeInner getObject() {
        return object;
    }
}
