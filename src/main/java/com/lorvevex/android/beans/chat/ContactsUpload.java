package com.lorvevex.android.beans.chat;

import java.io.Serializable;

/**
 * Reply of the contact upload. Only the HTTP status is checked.
 */
public class ContactsUpload implements Serializable {
}
