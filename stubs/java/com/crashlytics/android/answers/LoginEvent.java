// Stand-in for Crashlytics' Answers LoginEvent: not served by any registry; plain, lets the app's code run.
package com.crashlytics.android.answers;

/**
 * A login with its method and outcome.
 */
public class LoginEvent {

    private String method;
    private boolean success;

    public LoginEvent() {
    }

    public LoginEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return "LoginEvent method=" + method + " success=" + success;
    }
}
