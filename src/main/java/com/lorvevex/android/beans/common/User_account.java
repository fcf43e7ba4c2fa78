package com.lorvevex.android.beans.common;

import java.io.Serializable;

/**
 * Nested "user_account" object of the user beans. None of its values are read.
 */
public class User_account implements Serializable {
}
