/*
 * Carries one field from a payment reply, isRequestAccepted, as text rather than boolean, so a
 * JSON true arrives as "true" and null means the key was absent.
 */
package com.lorvevex.android.beans.siderdrawer.paymentinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MakePaymentSecond implements Serializable {

    @SerializedName("isRequestAccepted")
    private String isRequestAccepted;

    public String getIsRequestAccepted() {
        return isRequestAccepted;
    }

    public void setIsRequestAccepted(String isRequestAccepted) {
        this.isRequestAccepted = isRequestAccepted;
    }

    @Override
    public String toString() {
        return "ClassPojo [isRequestAccepted = " + isRequestAccepted + "]";
    }
}
