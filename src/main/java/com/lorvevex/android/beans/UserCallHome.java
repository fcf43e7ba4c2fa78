/*
 * Holds a home summary: a referral id, an available amount, two view tallies kept as text, a
 * network flag and a nested UserHomeInnerObject with the user's details. The accessors pass values
 * straight through.
 */
package com.lorvevex.android.beans;

import java.io.Serializable;

public class UserCallHome implements Serializable{

    private String referralId;
    /**
     * A float holds about seven significant digits, so a large value is stored as the nearest
     * float: 123456789 set here reads back as 123456792.
     */
    private float totalAmtAvilable;
    /**
     * Both view tallies are strings, so nothing here parses them or checks that they are numbers.
     */
    private String totalCompleteVideoView;
    private String totalImageView;

    private UserHomeInnerObject userObject;
    public float getTotalAmtAvilable() {
        return totalAmtAvilable;
    }
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean networkStatus;

    public void setTotalAmtAvilable(float totalAmtAvilable) {
        this.totalAmtAvilable = totalAmtAvilable;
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

    public String getTotalCompleteVideoView() {
        return totalCompleteVideoView;
    }

    public void setTotalCompleteVideoView(String totalCompleteVideoView) {
        this.totalCompleteVideoView = totalCompleteVideoView;
    }

    public UserHomeInnerObject getUserObject() {
        return userObject;
    }

    public void setUserObject(UserHomeInnerObject userObject) {
        this.userObject = userObject;
    }

    public String getTotalImageView() {
        return totalImageView;
    }

    public void setTotalImageView(String totalImageView) {
        this.totalImageView = totalImageView;
    }

    @Override
    public String toString() {
        return "ClassPojo [referralId = "+referralId+", totalAmtAvilable = "+totalAmtAvilable+", totalCompleteVideoView = "+totalCompleteVideoView+", userObject = "+userObject+", totalImageView = "+totalImageView+", networkStatus = "+networkStatus+"]";
    }
}
