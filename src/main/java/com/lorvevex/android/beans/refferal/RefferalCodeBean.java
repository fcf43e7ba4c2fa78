/*
 * Holds one flag from a referral check, the isReferralIdVerified key. Gson writes the field
 * directly, so the getter and setter names play no part in parsing, and a missing key reads as
 * false.
 */
package com.lorvevex.android.beans.refferal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefferalCodeBean implements Serializable{

    @SerializedName("isReferralIdVerified")
    private boolean isReferralIdVerified;

    public boolean isReferralIdVerified() {
        return isReferralIdVerified;
    }

    public void setReferralIdVerified(boolean referralIdVerified) {
        isReferralIdVerified = referralIdVerified;
    }

    @Override
    public String toString() {
        return "ClassPojo [isReferralIdVerified = " + isReferralIdVerified + "]";
    }
}
