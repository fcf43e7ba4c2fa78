package com.lorvevex.android.beans.chat.lastseen;

import java.io.Serializable;

/**
 * Reply of the own last-seen update. Only the HTTP status is checked.
 */
public class MyLastSeen implements Serializable {
}
