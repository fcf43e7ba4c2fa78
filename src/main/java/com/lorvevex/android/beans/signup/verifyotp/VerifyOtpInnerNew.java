/*
 * Plain serializable holder for one OTP check result: a match flag, an auth token, a deleteRequest
 * string, a registered flag and a nested VerifyOtpThreeNew user, with only accessors and a
 * toString that prints all five.
 */
package com.lorvevex.android.beans.signup.verifyotp;

import java.io.Serializable;

public class VerifyOtpInnerNew implements Serializable {
    private String deleteRequest;
    private boolean OTPMatched;
    private String authToken;
    private VerifyOtpThreeNew user;
    /**
     * The accessors drop the is prefix, so tools that map by getter or setter see a property named
     * userRegistered, while tools that map by field see isUserRegistered; an unset value reads as
     * false.
     */
    private boolean isUserRegistered;

    public boolean isUserRegistered() {
        return isUserRegistered;
    }

    public void setUserRegistered(boolean userRegistered) {
        isUserRegistered = userRegistered;
    }

    public String getDeleteRequest() {
        return deleteRequest;
    }

    public void setDeleteRequest(String deleteRequest) {
        this.deleteRequest = deleteRequest;
    }

    public String getAuthToken() {
        return authToken;
    }

    public boolean isOTPMatched() {
        return OTPMatched;
    }

    public void setOTPMatched(boolean OTPMatched) {
        this.OTPMatched = OTPMatched;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public VerifyOtpThreeNew getUser() {
        return user;
    }

    public void setUser(VerifyOtpThreeNew user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "ClassPojo [deleteRequest = " + deleteRequest + ", OTPMatched = " + OTPMatched + ", authToken = " + authToken + ", user = " + user + ", isUserRegistered = " + isUserRegistered + "]";
    }
}
