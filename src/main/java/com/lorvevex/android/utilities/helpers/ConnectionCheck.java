/*
 * Static helpers that read network state from the system ConnectivityManager, taking it fresh from
 * the given Context on each call and keeping no state between calls.
 */
package com.lorvevex.android.utilities.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionCheck {

    /**
     * Returns false when there is no active network. Otherwise the active network must be both
     * available and connected or connecting.
     */
    public static boolean isConnectionAvailable(Context mContext) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        return (localNetworkInfo != null)
                && (localNetworkInfo.isAvailable())
                && (localNetworkInfo.isConnectedOrConnecting());
    }

    public static boolean isWifiAvailable(Context mContext) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        localConnectivityManager.getActiveNetworkInfo();
        // Asks about the Wi-Fi network by type, so the answer does not depend on which network is
        // currently active.
        NetworkInfo mWifi = localConnectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // devices without Wi-Fi hardware report no network info
        return mWifi != null && mWifi.isConnected();
    }
}
