// Stand-in for Crashlytics' Answers InviteEvent: not served by any registry; plain, lets the app's code run.
package com.crashlytics.android.answers;

/**
 * An invite with its method.
 */
public class InviteEvent {

    private String method;

    public InviteEvent() {
    }

    public InviteEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public String toString() {
        return "InviteEvent method=" + method;
    }
}
