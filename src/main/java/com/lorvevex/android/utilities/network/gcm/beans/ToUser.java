package com.lorvevex.android.utilities.network.gcm.beans;

import java.io.Serializable;

/**
 * Nested "to_user" object of UserBody. None of its values are read.
 */
public class ToUser implements Serializable {
}
