package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * success is true once the account carries the new number.
 */
public class UpdatePhoneNumberInner implements Serializable {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
