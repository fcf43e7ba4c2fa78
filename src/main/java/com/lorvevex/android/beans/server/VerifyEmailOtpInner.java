package com.lorvevex.android.beans.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * newEmail is the account's email after a matching OTP.
 */
public class VerifyEmailOtpInner implements Serializable {

    @SerializedName("OTPMatched")
    private boolean OTPMatched;

    @SerializedName("newEmail")
    private String newEmail;

    public boolean isOTPMatched() {
        return OTPMatched;
    }

    public String getNewEmail() {
        return newEmail;
    }
}
