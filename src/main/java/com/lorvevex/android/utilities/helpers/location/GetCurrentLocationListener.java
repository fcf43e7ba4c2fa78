package com.lorvevex.android.utilities.helpers.location;

/**
 * Progress of a GetCurrentLocation fetch.
 */
public interface GetCurrentLocationListener {

    void onLocationFetchingStart();

    void onLocationFetched();

    void onLocationFetchingFailed();
}
