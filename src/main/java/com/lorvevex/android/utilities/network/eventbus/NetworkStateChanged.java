package com.lorvevex.android.utilities.network.eventbus;

/**
 * Event posted by NetworkStateReceiver for each broadcast that has extras.
 */
public class NetworkStateChanged {

    private boolean mIsInternetConnected;

    public NetworkStateChanged(boolean isInternetConnected) {
        this.mIsInternetConnected = isInternetConnected;
    }

    public boolean isInternetConnected() {
        return mIsInternetConnected;
    }

}
