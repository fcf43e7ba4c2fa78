// Stand-in for Fabric's Fabric: not served by any registry; plain, lets the app's code run.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Holds the kits the app starts. Nothing is sent anywhere.
 */
public class Fabric {

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        Log.d("Fabric", "started with " + kits.length + " kit(s)");
        return new Fabric(kits);
    }
}
