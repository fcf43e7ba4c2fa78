package com.lorvevex.android.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * success tells whether the lookup ran; phonenumberVerified whether the verification call has been
 * received for the number.
 */
public class PhoneNumberSmsCountryInner implements Serializable {

    @SerializedName("success")
    private boolean success;

    @SerializedName("phonenumberVerified")
    private boolean phonenumberVerified;

    public boolean isSuccess() {
        return success;
    }

    public boolean isPhonenumberVerified() {
        return phonenumberVerified;
    }
}
