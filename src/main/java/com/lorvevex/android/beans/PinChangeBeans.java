/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.lorvevex.android.beans;

import java.io.Serializable;

public class PinChangeBeans implements Serializable {
}
