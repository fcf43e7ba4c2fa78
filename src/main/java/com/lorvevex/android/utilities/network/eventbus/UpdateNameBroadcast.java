/*
 * Stores a new full name in MyPrefs when a broadcast with action "com.lorvevex.updateName"
 * arrives. The name is read from the "userName" extra and logged before it is saved.
 */
package com.lorvevex.android.utilities.network.eventbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

public class UpdateNameBroadcast extends BroadcastReceiver {
    MyPrefs myPrefs;
    @Override
    public void onReceive(Context context, Intent intent) {
        myPrefs = new MyPrefs(context);
        if(intent.getAction()=="com.lorvevex.updateName"){
            // The extras bundle must be present for this action, and a null userName is passed to
            // setFullName unchanged.
            String userName = intent.getExtras().getString("userName");
            Logger.LogError("hey",""+userName);
            userNameChanged(userName);

        }
    }

    private  void userNameChanged(String userName) {
        myPrefs.setFullName(userName);
    }
}
