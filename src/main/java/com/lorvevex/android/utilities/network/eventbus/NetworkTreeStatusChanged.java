/*
 * Event object carrying one connected flag, fixed at construction and exposed only through
 * isTreeConnected.
 */
package com.lorvevex.android.utilities.network.eventbus;

public class NetworkTreeStatusChanged {

    private boolean mTreeConnected;

    public NetworkTreeStatusChanged(boolean treeConnected) {
        this.mTreeConnected = treeConnected;
    }

    public boolean isTreeConnected() {
        return mTreeConnected;
    }
}
