// Stand-in for Crashlytics' CrashlyticsCore kit: not served by any registry; plain, lets the app's code run.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/**
 * Core of the crash reporting kit, on or off.
 */
public class CrashlyticsCore extends Kit {

    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {

        private boolean disabled;

        public Builder() {
        }

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
