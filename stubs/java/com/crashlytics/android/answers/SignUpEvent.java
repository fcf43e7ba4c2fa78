// Stand-in for Crashlytics' Answers SignUpEvent: not served by any registry; plain, lets the app's code run.
package com.crashlytics.android.answers;

/**
 * A sign-up with its method and outcome.
 */
public class SignUpEvent {

    private String method;
    private boolean success;

    public SignUpEvent() {
    }

    public SignUpEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    public SignUpEvent putSuccess(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return "SignUpEvent method=" + method + " success=" + success;
    }
}
