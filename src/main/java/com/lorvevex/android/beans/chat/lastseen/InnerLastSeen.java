/*
 * Wraps the single "last_seen_time" value that Gson reads from JSON as unparsed text; a missing
 * key leaves it null, and toString then prints "null".
 */
package com.lorvevex.android.beans.chat.lastseen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InnerLastSeen implements Serializable {

    @SerializedName("last_seen_time")
    private String last_seen_time;

    public String getLast_seen_time() {
        return last_seen_time;
    }

    public void setLast_seen_time(String last_seen_time) {
        this.last_seen_time = last_seen_time;
    }

    @Override
    public String toString() {
        return "ClassPojo [last_seen_time = " + last_seen_time + "]";
    }
}
