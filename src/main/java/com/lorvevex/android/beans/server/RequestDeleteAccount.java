/*
 * Gson holds two boolean results of a delete-account request, deleteRequestSuccessful and
 * OTPMatched. Both default to false when their key is absent, so a missing key cannot be told from
 * a false one.
 */
package com.lorvevex.android.beans.server;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestDeleteAccount implements Serializable {

    @SerializedName("deleteRequestSuccessful")
    private boolean deleteRequestSuccessful;
    @SerializedName("OTPMatched")
    private boolean OTPMatched;

    public boolean isDeleteRequestSuccessful() {
        return deleteRequestSuccessful;
    }

    public void setDeleteRequestSuccessful(boolean deleteRequestSuccessful) {
        this.deleteRequestSuccessful = deleteRequestSuccessful;
    }

    public boolean isOTPMatched() {
        return OTPMatched;
    }

    public void setOTPMatched(boolean OTPMatched) {
        this.OTPMatched = OTPMatched;
    }

    @Override
    public String toString() {
        // Output reads like ClassPojo [deleteRequestSuccessful = true,OTPMatched = false], with no
        // space before the second name.
        return "ClassPojo [deleteRequestSuccessful = " + deleteRequestSuccessful + ",OTPMatched = " + OTPMatched + "]";
    }
}
