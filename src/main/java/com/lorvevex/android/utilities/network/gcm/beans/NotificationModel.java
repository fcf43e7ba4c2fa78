package com.lorvevex.android.utilities.network.gcm.beans;

/**
 * Pending chat messages with the same text share one model. notifCount counts how often it came.
 */
public class NotificationModel {

    public String message;
    private int notifCount;

    public NotificationModel(int notifCount, String message) {
        this.notifCount = notifCount;
        this.message = message;
    }

    public int incrementNotifCount() {
        return ++notifCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
