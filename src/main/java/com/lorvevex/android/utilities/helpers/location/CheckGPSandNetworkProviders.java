package com.lorvevex.android.utilities.helpers.location;

import android.content.Context;
import android.location.LocationManager;

public class CheckGPSandNetworkProviders {

    /**
     * True when the GPS or the network location provider is switched on.
     */
    public static boolean CheckGPSandNetworkProviders(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
