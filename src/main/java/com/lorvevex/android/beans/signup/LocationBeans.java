package com.lorvevex.android.beans.signup;

import java.io.Serializable;

/**
 * Nested "location" object of the user beans. None of its values are read.
 */
public class LocationBeans implements Serializable {
}
