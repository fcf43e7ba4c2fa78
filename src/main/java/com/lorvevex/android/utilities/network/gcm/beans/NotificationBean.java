/*
 * Serializable holder for one notification's display data, keeping name, image, time, text and
 * type as plain Strings with no validation. Being Serializable lets an instance be put into an
 * Intent or Bundle as an extra. The listener service fills only name and type, and sets type to
 * "rewards" for reward messages.
 */
package com.lorvevex.android.utilities.network.gcm.beans;

import java.io.Serializable;

/**
 * Pojo class for notification
 */
public class NotificationBean implements Serializable {

    String notifyName, notifyImage, notifyTime, notifcation,notifytype;

    public String getNotifytype() {
        return notifytype;
    }

    public void setNotifytype(String notifytype) {
        this.notifytype = notifytype;
    }

    public String getNotifcation() {
        return notifcation;
    }

    public void setNotifcation(String notifcation) {
        this.notifcation = notifcation;
    }

    public String getNotifyName() {
        return notifyName;
    }

    public void setNotifyName(String notifyName) {
        this.notifyName = notifyName;
    }

    public String getNotifyImage() {
        return notifyImage;
    }

    public void setNotifyImage(String notifyImage) {
        this.notifyImage = notifyImage;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    }
