package com.lorvevex.android.utilities.helpers.apporganizer;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Messages go through String.valueOf, so a null message
 * (for example from Exception.getMessage()) is logged as "null".
 */
public class Logger {

    public static void LogError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void LogDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void LogInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
