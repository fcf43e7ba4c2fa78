// Stand-in for Crashlytics' Crashlytics kit: not served by any registry; plain, lets the app's code run.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/**
 * Crash reporting kit. Reports nothing; it only carries its core.
 */
public class Crashlytics extends Kit {

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder() {
        }

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
