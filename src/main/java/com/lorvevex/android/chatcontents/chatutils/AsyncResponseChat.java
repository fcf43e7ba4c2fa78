package com.lorvevex.android.chatcontents.chatutils;

/**
 * Hands the result of a chat media task (the saved file path) back to its caller.
 */
public interface AsyncResponseChat {
    void processFinish(String callbackResponse);
}
