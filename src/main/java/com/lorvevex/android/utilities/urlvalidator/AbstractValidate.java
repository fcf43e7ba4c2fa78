/*
 * Base for validators, each reporting through isValid whether its input passes.
 */
package com.lorvevex.android.utilities.urlvalidator;

public abstract class AbstractValidate {

    public abstract boolean isValid();

}
