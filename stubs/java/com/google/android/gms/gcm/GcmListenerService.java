// Stand-in for Google Cloud Messaging's GcmListenerService (play-services-gcm): not served by any registry; plain, lets the app's code run.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Service that is handed each downstream message through onMessageReceived. Not bindable.
 */
public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
