/*
 * Two string constants that serve as keys for registration and token-sent state.
 */
package com.lorvevex.android.utilities.network.gcm;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

}
