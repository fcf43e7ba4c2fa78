/*
 * Serializable OTP check result that pairs a match flag and auth token with a nested
 * VerifyOtpThree user; unlike VerifyOtpInnerNew it has no deleteRequest or isUserRegistered.
 */
package com.lorvevex.android.beans.signup.verifyotp;

import java.io.Serializable;

public class VerifyOtpTwo implements Serializable {
    private String authToken;
    private VerifyOtpThree user;
    /**
     * Primitive, so a result whose flag was never set reads as false.
     */
    private boolean OTPMatched;

    public boolean isOTPMatched() {
        return OTPMatched;
    }

    public void setOTPMatched(boolean OTPMatched) {
        this.OTPMatched = OTPMatched;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public VerifyOtpThree getUser() {
        return user;
    }

    public void setUser(VerifyOtpThree user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "ClassPojo [authToken = " + authToken + ", user = " + user + ", OTPMatched = " + OTPMatched + "]";
    }
}
