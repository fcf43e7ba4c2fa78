package com.lorvevex.android.utilities.helpers.location;

/**
 * The coordinates of the last fetch a GetCurrentLocationListener is told about; 0 until one has
 * been fetched.
 */
public class GetCurrentLocation {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
