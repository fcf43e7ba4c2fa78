/*
 * Single long-click callback taking one int code and no view.
 */
package com.lorvevex.android.utilities.javautils.interfaces.usedinterface;

public interface OnViewLongClickListner {
	abstract void setOnViewLongClickListner(int dayHashCode);
}
