package com.lorvevex.android.chatcontents.chatmodel;

/**
 * Who a chat row belongs to: SENDER is the user's own message, RECEIVER one from the friend.
 */
public enum UserType {
    SENDER,
    RECEIVER
}
