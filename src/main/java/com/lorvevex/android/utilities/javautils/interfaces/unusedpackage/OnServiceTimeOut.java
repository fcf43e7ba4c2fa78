/*
 * Single no-argument callback invoked when a connection times out.
 */
package com.lorvevex.android.utilities.javautils.interfaces.unusedpackage;

public interface OnServiceTimeOut {
    void onConnectionTimeout();
}
