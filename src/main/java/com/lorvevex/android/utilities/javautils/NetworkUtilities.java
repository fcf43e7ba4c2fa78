/*
 * Queries ConnectivityManager about the device's network and reports the network kind to Fabric.
 * The isConnected family shares getNetworkInfo and its null check on the active network, while
 * isWifiAvailable asks for the Wi-Fi network directly. isConnectedFast runs isConnectionFast only
 * once the active network is connected, so every such check sends one analytics event for known
 * types, and isConnectionAvailable triggers this on each successful check. Every method needs a
 * Context that can supply CONNECTIVITY_SERVICE.
 */
package com.lorvevex.android.utilities.javautils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.network.fabric.Events;

public class NetworkUtilities {

    /**
     * Returns null when no default network is active; callers here check for that before use.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnectionAvailable(Context context) {
        boolean connection = false;
        ConnectivityManager localConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        // Counts a connection as available even while it is still connecting, which is looser than
        // isConnected.
        if ((localNetworkInfo != null)
                && (localNetworkInfo.isAvailable())
                && (localNetworkInfo.isConnectedOrConnecting())) {
            connection = true;

            // Called for its reporting side effect; it only reaches isConnectionFast if the
            // network is fully connected, not connecting, and its result is not used.
            if (isConnectedFast(context)) {
            }

        } else {
            connection = false;
        }
        return connection;
    }

    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks at the Wi-Fi network whatever the active network is, unlike isConnectedWifi, which
        // tests only the active one.
        NetworkInfo mWifi = localConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return mWifi.isConnected();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = NetworkUtilities.getNetworkInfo(context);
        // Requires a fully connected state; connecting is not enough.
        return (info != null && info.isConnected());
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = NetworkUtilities.getNetworkInfo(context);
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = NetworkUtilities.getNetworkInfo(context);
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = NetworkUtilities.getNetworkInfo(context);
        // The && short-circuits, so no event is sent when the network is absent or not connected;
        // because isConnectionFast returns true, this result matches isConnected.
        return (info != null && info.isConnected() && NetworkUtilities.isConnectionFast(info.getType(), info.getSubtype()));
    }

    // Reports the network type to Fabric; always treats the connection as fast.
    public static boolean isConnectionFast(int type, int subType) {
        //WIFI NETWORK TYPE
        if (type==ConnectivityManager.TYPE_WIFI){
            // The third field carries the current bandwidth-quality name from
            // ConnectionClassManager, so the Wi-Fi event reflects the sampled speed rather than a
            // fixed label.
            Events.sendCustomEventOnFabric("Network Type",""+type,"TYPE_WIFI,"+ConnectionClassManager.getInstance().getCurrentBandwidthQuality().toString());
            Logger.LogError("Network Tree" ,"TYPE_WIFI");
        }
        //MOBILE NETWORK TYPE
        else if(type==ConnectivityManager.TYPE_MOBILE){
            // Each event passes "Network Type", the type number as text and a label with the rough
            // speed, for example an LTE subtype on TYPE_MOBILE (0) sends "0" and "
            // NETWORK_TYPE_LTE NetworkSpeed~ 10+ Mbps"; the first twelve cases also write to
            // Logger, while HSPAP, IDEN, LTE and UNKNOWN send only the event.
            switch(subType){

                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_1xRTT");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_1xRTT NetworkSpeed~ 50-100 kbps");
                    break; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_CDMA");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_CDMA NetworkSpeed~ 14-64 kbps");
                    break; // ~ 14-64 kbps
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_EDGE");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_EDGE NetworkSpeed~ 50-100 kbps");
                    break; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_EVDO_0");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_EVDO_0 NetworkSpeed~ 400-1000 kbps");
                    break; // ~ 400-1000 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_EVDO_A");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_EVDO_A NetworkSpeed~ 600-1400 kbps");
                    break; // ~ 600-1400 kbps
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_GPRS");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_GPRS NetworkSpeed~ 100 kbps");
                    break; // ~ 100 kbps
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_HSDPA");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_HSDPA NetworkSpeed~ 2-14 Mbps");
                    break; // ~ 2-14 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_HSPA");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_HSPA NetworkSpeed~ 700-1700 kbps");
                    break; // ~ 700-1700 kbps
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_HSUPA");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_HSUPA NetworkSpeed~ 1-23 Mbps");
                    break; // ~ 1-23 Mbps
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_UMTS");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_UMTS NetworkSpeed~ 400-7000 kbps");
                    break; // ~ 400-7000 kbps
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_EHRPD");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_EHRPD NetworkSpeed~ 1-2 Mbps");
                    break; // ~ 1-2 Mbps
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    Logger.LogError("Network Tree" ,"NETWORK_TYPE_EVDO_B");
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_EVDO_B NetworkSpeed~ 5 Mbps");
                    break; // ~ 5 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_HSPAP NetworkSpeed~ 10-20 Mbps");
                    break; // ~ 10-20 Mbps
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_IDEN NetworkSpeed~25 kbps");
                    break; // ~25 kbps
                case TelephonyManager.NETWORK_TYPE_LTE:
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_LTE NetworkSpeed~ 10+ Mbps");
                    break; // ~ 10+ Mbps
                // Unknown
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    Events.sendCustomEventOnFabric("Network Type",""+type," NETWORK_TYPE_UNKNOWN NetworkSpeedUnKnown");
                    break;
                // Subtypes not listed send nothing, and so does a type that is neither Wi-Fi nor
                // mobile.
                default:
                    break;
            }
        }
        return true;
    }
}
