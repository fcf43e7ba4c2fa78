/*
 * Holds four privacy and notification switches that Gson reads as real booleans, and each defaults
 * to false when the server omits it. OTPGenerateUserObj carries the same keys as String fields, so
 * values moved between the two classes need Boolean.parseBoolean or String.valueOf.
 */
package com.lorvevex.android.beans.siderdrawer.settingbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingInner implements Serializable {
    /**
     * The key keeps the spelling recepit and must match the JSON exactly; correcting it here would
     * stop this field from being filled.
     */
    @SerializedName("read_recepit_status")
    private boolean read_recepit_status;

    @SerializedName("last_seen_status")
    private boolean last_seen_status;

    @SerializedName("view_profile_status")
    private boolean view_profile_status;

    @SerializedName("notification_status")
    private boolean notification_status;

    public boolean isRead_recepit_status() {
        return read_recepit_status;
    }

    public void setRead_recepit_status(boolean read_recepit_status) {
        this.read_recepit_status = read_recepit_status;
    }

    public boolean isLast_seen_status() {
        return last_seen_status;
    }

    public void setLast_seen_status(boolean last_seen_status) {
        this.last_seen_status = last_seen_status;
    }

    public boolean isView_profile_status() {
        return view_profile_status;
    }

    public void setView_profile_status(boolean view_profile_status) {
        this.view_profile_status = view_profile_status;
    }

    public boolean isNotification_status() {
        return notification_status;
    }

    public void setNotification_status(boolean notification_status) {
        this.notification_status = notification_status;
    }

    @Override
    public String toString() {
        // Prints the fields in reverse of their declaration order, notification_status first.
        return "ClassPojo [notification_status = " + notification_status + ", view_profile_status = " + view_profile_status + ", last_seen_status = " + last_seen_status + ", read_recepit_status = " + read_recepit_status + "]";
    }
}
