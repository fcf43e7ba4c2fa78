package com.lorvevex.android.beans.tube;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's stored location. pincode may be "N/A".
 */
public class HomeLocation implements Serializable {

    @SerializedName("city")
    private String city;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("pincode")
    private String pincode;

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPincode() {
        return pincode;
    }
}
