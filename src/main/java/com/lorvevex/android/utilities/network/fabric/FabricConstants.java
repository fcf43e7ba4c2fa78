/*
 * String constants for analytics: Events uses SIGNUP and CHANGENUMBER as event names, and the rest
 * label missed-call outcomes and call states.
 */
package com.lorvevex.android.utilities.network.fabric;

public class FabricConstants {

    public static final String MISSCALLFAILURE="FAILURE";
    public static final String MISSCALLSUCCESS="SUCCESS";
    public static final String NOSIMCALLVERIFICATION="NO SIM";
    public static final String CALLSTARTED="CALL STARTED";
    public static final String CALLENDED="CALL ENDED";
    public static final String SIGNUP ="MISSED CALL SIGNUP EVENT";
    public static final String CHANGENUMBER="MISSED CALL CHANGE EVENT";
}
