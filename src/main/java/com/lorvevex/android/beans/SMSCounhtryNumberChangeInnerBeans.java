package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * numberAvailable is false when another account already holds the number.
 */
public class SMSCounhtryNumberChangeInnerBeans implements Serializable {

    @SerializedName("success")
    private boolean success;

    @SerializedName("numberAvailable")
    private boolean numberAvailable;

    public boolean isSuccess() {
        return success;
    }

    public boolean isNumberAvailable() {
        return numberAvailable;
    }
}
