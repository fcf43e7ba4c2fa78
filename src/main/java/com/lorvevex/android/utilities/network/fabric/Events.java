/*
 * Reports sign-up, login, invite and custom analytics events to Crashlytics Answers through static
 * helpers. Each helper builds one event and hands it to the shared Answers instance. Each helper
 * also catches and drops any exception, so a logging failure never reaches the caller. No state is
 * kept besides the constant method label that sign-up and login events share.
 */
package com.lorvevex.android.utilities.network.fabric;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.InviteEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;

public class Events {

    /**
     * Method label sent with both sign-up and login events, so the two report the same method
     * value.
     */
    private final static String SIGNUP_METHOD = "MANUAL";

    /**
     * SignUp Event send to fabric
     *
     * @param result success or not
     */
    public static void sendSignupEventOnFabric(boolean result) {
        try {
            // The success flag is reported as given, so failed sign-ups are counted under the same
            // event with success false.
            Answers.getInstance().logSignUp(new SignUpEvent().putMethod(SIGNUP_METHOD).putSuccess(result));
        } catch (Exception e) {
        }
    }

    /**
     * Custom Event send to fabric
     *
     * @param eventName event name to be logged
     * @param TAG attribute key
     * @param value value
     */
    public static void sendCustomEventOnFabric(String eventName, final String TAG, String value) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventName).putCustomAttribute(TAG, value));
        } catch (Exception e) {
        }
    }

    /**
     * Custom Event send to fabric
     *
     * @param status network status
     */
    public static void sendNetWorkErrorEventOnFabric(boolean status) {
        try {
            Answers.getInstance().logCustom(new CustomEvent("Played Song")
                    .putCustomAttribute("Custom String", "My String")
                    .putCustomAttribute("Custom Number", 25));
        } catch (Exception e) {
        }
    }

    public static void sendLoginEventOnFabric(boolean result) {
        try {
            // Mirrors the sign-up helper: a fixed method label plus the caller's success flag.
            Answers.getInstance().logLogin(new LoginEvent().putMethod(SIGNUP_METHOD).putSuccess(result));

        } catch (Exception e) {
        }
    }

    public static void sendVideoBreakDownEventOnFabric(String reason) {
        try {
            // The caller's reason string goes unchanged under the REASON attribute.
            Answers.getInstance().logCustom(new CustomEvent("Video BreakDown")
                    .putCustomAttribute("REASON", reason));
        } catch (Exception e) {
        }
    }

    public static void sendOTPRequestEventOnFabric(String number) {
        try {
            // The phone number string is sent unchanged as the NUMBER attribute.
            Answers.getInstance().logCustom(new CustomEvent("OTP Event")
                    .putCustomAttribute("NUMBER", number));
        } catch (Exception e) {
        }
    }

    public static void sendMissedRequestEventOnFabric(String reason) {
        try {
                // This helper and the next share the STATUS key and differ only in the event name,
                // which is taken from FabricConstants.
                Answers.getInstance().logCustom(new CustomEvent(FabricConstants.SIGNUP)
                        .putCustomAttribute("STATUS", reason));
        } catch (Exception e) {
        }
    }

    public static void sendMissedChangeEventOnFabric(String reason) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(FabricConstants.CHANGENUMBER)
                    .putCustomAttribute("STATUS", reason));
        } catch (Exception e) {
        }
    }

    public static void sendInviteEventOnFabric(String method) {
        try {
            // Unlike sign-up and login, the invite method comes from the caller.
            Answers.getInstance().logInvite(new InviteEvent().putMethod(method));
        } catch (Exception e) {
        }
    }

}
