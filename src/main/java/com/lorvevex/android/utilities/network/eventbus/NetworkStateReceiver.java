/*
 * Broadcast receiver that, for each intent carrying extras, checks general connectivity and then
 * Wi-Fi, publishing each result as an event on the default EventBus. When connectivity is
 * available it starts ServiceVideoOffline, and when Wi-Fi is available it starts WifiService, each
 * before its true event is posted. A failed check posts a false event and starts nothing.
 */
package com.lorvevex.android.utilities.network.eventbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.network.services.ServiceVideoOffline;
import com.lorvevex.android.utilities.network.services.WifiService;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateReceiver extends BroadcastReceiver {
    public void onReceive(final Context context, final Intent intent) {
        Logger.LogError("Networkrkkkk", "netwoorkrkrkrk");
        // An intent with no extras bundle is ignored entirely, so neither event is posted.
        if (null != intent.getExtras()) {

            // Connectivity is handled first, so NetworkStateChanged is posted before
            // WifiStateChanged for the same broadcast.
            connectivityState(context);
            wifiState(context);

        }
    }

    private void wifiState(Context context) {
        if (NetworkUtilities.isWifiAvailable(context)) {
            Logger.LogError("Wifinetwoorkrkrkrk", "Available");
            Intent ssIntent = new Intent(context, WifiService.class);
            context.startService(ssIntent);

            EventBus.getDefault().post(new WifiStateChanged(true));
        } else {
            Logger.LogError("Wifinetwoorkrkrkrk", "Not Avaliable");
            EventBus.getDefault().post(new WifiStateChanged(false));

        }
    }

    private void connectivityState(Context context) {
        if (NetworkUtilities.isConnectionAvailable(context)) {
            Intent ssIntent = new Intent(context, ServiceVideoOffline.class);
            context.startService(ssIntent);

            EventBus.getDefault().post(
                    new NetworkStateChanged(true));
        } else {
            EventBus.getDefault().post(
                    new NetworkStateChanged(false));

        }
    }

}
