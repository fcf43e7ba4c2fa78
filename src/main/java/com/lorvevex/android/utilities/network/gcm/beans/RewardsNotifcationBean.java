package com.lorvevex.android.utilities.network.gcm.beans;

public class RewardsNotifcationBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
