/*
 * One callback receiving a view and its position.
 */
package com.lorvevex.android.utilities.javautils.interfaces.usedinterface;

import android.view.View;

public interface OnViewClickListner {
	abstract void setOnViewClickListner(View view, int position);
}
