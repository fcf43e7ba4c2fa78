/*
 * Event posted by NetworkStateReceiver carrying whether Wi-Fi was found available, fixed at
 * construction.
 */
package com.lorvevex.android.utilities.network.eventbus;

public class WifiStateChanged {

    private boolean mIsWifiConnected;

    public WifiStateChanged(boolean isWifiConnected) {
        this.mIsWifiConnected = isWifiConnected;
    }

    public boolean isWifiConnected() {
        return mIsWifiConnected;
    }
    
}
