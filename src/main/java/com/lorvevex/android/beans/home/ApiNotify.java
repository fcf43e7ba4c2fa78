package com.lorvevex.android.beans.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

/**
 * One home notification. notification_type is "reward", "global" or "update"; date is an ISO 8601
 * time.
 */
public class ApiNotify implements Serializable {

    @SerializedName("_id")
    private String _id;

    @SerializedName("notification_message")
    private String notification_message;

    @SerializedName("date")
    private String date;

    @SerializedName("notification_type")
    private String notification_type;

    /**
     * Newest first. ISO 8601 times of one zone sort by their text.
     */
    public static Comparator<ApiNotify> nameComparator = new Comparator<ApiNotify>() {
        @Override
        public int compare(ApiNotify o1, ApiNotify o2) {
            return o2.getDate().compareTo(o1.getDate());
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNotification_message() {
        return notification_message;
    }

    public void setNotification_message(String notification_message) {
        this.notification_message = notification_message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }
}
