// Stand-in for Crashlytics' Answers: not served by any registry; plain, lets the app's code run.
package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Analytics sink: each logged event is written to the Android log and nowhere else.
 */
public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.d(TAG, event.toString());
    }

    public void logSignUp(SignUpEvent event) {
        Log.d(TAG, event.toString());
    }

    public void logLogin(LoginEvent event) {
        Log.d(TAG, event.toString());
    }

    public void logInvite(InviteEvent event) {
        Log.d(TAG, event.toString());
    }
}
