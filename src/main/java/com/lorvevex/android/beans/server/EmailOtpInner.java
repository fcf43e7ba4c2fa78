package com.lorvevex.android.beans.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * isEmailAlreadyRegistered is true when another account uses the new email; no OTP is sent then.
 */
public class EmailOtpInner implements Serializable {

    @SerializedName("isEmailAlreadyRegistered")
    private boolean isEmailAlreadyRegistered;

    public boolean isEmailAlreadyRegistered() {
        return isEmailAlreadyRegistered;
    }
}
