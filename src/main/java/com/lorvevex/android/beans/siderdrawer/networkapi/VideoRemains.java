package com.lorvevex.android.beans.siderdrawer.networkapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * error is text, "false" on success; object is the number of adverts left for today, as text.
 */
public class VideoRemains implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("object")
    private String object;

    public String getError() {
        return error;
    }

    public String getObject() {
        return object;
    }
}
