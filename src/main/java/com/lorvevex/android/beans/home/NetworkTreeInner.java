/*
 * Holds one entry's figures as Gson reads them from JSON: a referral id, a nested UserInfoBeans
 * object, two view counts, an amount and a status flag. The accessors only store and return
 * values, and toString includes the nested object's own text.
 */
package com.lorvevex.android.beans.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetworkTreeInner implements Serializable {

    @SerializedName("referralId")
    private String referralId;
    /**
     * The amount is a double, so values such as 0.1 are binary approximations and sums can drift;
     * a missing key leaves 0.0.
     */
    @SerializedName("totalAmtAvilable")
    private double totalAmtAvilable;
    @SerializedName("totalCompleteVideoView")
    private int totalCompleteVideoView;
    @SerializedName("userObject")
    private UserInfoBeans userObject;
    @SerializedName("totalImageView")
    private int totalImageView;
    /**
     * A missing key leaves false, which cannot be told apart from an explicit false in the JSON.
     */
    @SerializedName("networkStatus")
    private boolean networkStatus;

    public double getTotalAmtAvilable() {
        return totalAmtAvilable;
    }

    public void setTotalAmtAvilable(double totalAmtAvilable) {
        this.totalAmtAvilable = totalAmtAvilable;
    }

    public int getTotalCompleteVideoView() {
        return totalCompleteVideoView;
    }

    public void setTotalCompleteVideoView(int totalCompleteVideoView) {
        this.totalCompleteVideoView = totalCompleteVideoView;
    }

    public int getTotalImageView() {
        return totalImageView;
    }

    public void setTotalImageView(int totalImageView) {
        this.totalImageView = totalImageView;
    }

    public boolean isNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(boolean networkStatus) {
        this.networkStatus = networkStatus;
    }

    public String getReferralId() {
        return referralId;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }

    public UserInfoBeans getUserObject() {
        return userObject;
    }

    public void setUserObject(UserInfoBeans userObject) {
        this.userObject = userObject;
    }

    @Override
    public String toString() {
        // userObject appears through its own toString, or as "null" when it is absent.
        return "ClassPojo [referralId = " + referralId + ", totalAmtAvilable = " + totalAmtAvilable + ", totalCompleteVideoView = " + totalCompleteVideoView + ", userObject = " + userObject + ", totalImageView = " + totalImageView + ", networkStatus = " + networkStatus + "]";
    }
}
