package com.lorvevex.android.beans.tube.tubelistbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * When an advert runs. Dates are ISO 8601 text.
 */
public class Schedule implements Serializable {

    @SerializedName("start_date")
    private String start_date;

    @SerializedName("end_date")
    private String end_date;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    @Override
    public String toString() {
        return "ClassPojo [start_date = " + start_date + ", end_date = " + end_date + "]";
    }
}
