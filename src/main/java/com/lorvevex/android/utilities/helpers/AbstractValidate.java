/*
 * Base type for validators that expose a single boolean check.
 */
package com.lorvevex.android.utilities.helpers;

public abstract class AbstractValidate {
    public abstract boolean isValid();
}
