/*
 * Marks the app as connected in MyPrefs when a broadcast with action "com.lorvevex.treeAction"
 * arrives. Each call builds a fresh MyPrefs from its own context before the check, and any other
 * action changes nothing.
 */
package com.lorvevex.android.utilities.network.eventbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvevex.android.utilities.database.MyPrefs;

public class TreeStatusChangedBroadcastReceiver extends BroadcastReceiver {
    MyPrefs myPrefs;
    @Override
    public void onReceive(Context context, Intent intent) {
        myPrefs = new MyPrefs(context);
        if(intent.getAction()=="com.lorvevex.treeAction"){
            treeStatusChanged();
        }
    }

    private  void treeStatusChanged() {
        myPrefs.setConnected(true);
    }
}
