package com.lorvevex.android.chatcontents.chathelpers;

/**
 * Constants shared by the MQTT connection helpers.
 */
public class ActivityConstants {

    /** An unset user name or password. */
    public static final String empty = "";

    /** Property name of the event fired when an action is added to a connection's history. */
    public static final String historyProperty = "history";

    /** Property name of the event fired when a connection's status changes. */
    public static final String ConnectionStatusProperty = "connectionStatus";
}
