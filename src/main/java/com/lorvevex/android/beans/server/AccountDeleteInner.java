/*
 * Maps the three keys of an account-deletion reply, requestCurrentStatus, isUserPinVerified and
 * success, onto String fields for Gson; nothing here parses them further.
 */
package com.lorvevex.android.beans.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountDeleteInner implements Serializable {

    @SerializedName("requestCurrentStatus")
    private String requestCurrentStatus;
    /**
     * Kept as text although the name reads as a flag: Gson stores a JSON true as the string
     * "true", so callers compare strings or use Boolean.parseBoolean, and a missing key gives null
     * rather than false.
     */
    @SerializedName("isUserPinVerified")
    private String isUserPinVerified;
    @SerializedName("success")
    private String success;

    public String getRequestCurrentStatus() {
        return requestCurrentStatus;
    }

    public void setRequestCurrentStatus(String requestCurrentStatus) {
        this.requestCurrentStatus = requestCurrentStatus;
    }

    public String getIsUserPinVerified() {
        return isUserPinVerified;
    }

    public void setIsUserPinVerified(String isUserPinVerified) {
        this.isUserPinVerified = isUserPinVerified;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "ClassPojo [requestCurrentStatus = " + requestCurrentStatus + ", isUserPinVerified = " + isUserPinVerified + ", success = " + success + "]";
    }
}
