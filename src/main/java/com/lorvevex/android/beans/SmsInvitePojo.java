/*
 * Declares an empty class with no fields, methods or Serializable marker.
 */
package com.lorvevex.android.beans;

public class SmsInvitePojo {
}
