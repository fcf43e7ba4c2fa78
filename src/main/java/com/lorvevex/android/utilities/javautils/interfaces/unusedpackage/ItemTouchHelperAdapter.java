/*
 * Callbacks reporting an item moved between positions, or dismissed at one.
 */
package com.lorvevex.android.utilities.javautils.interfaces.unusedpackage;

public interface ItemTouchHelperAdapter {

	boolean onItemMove(int fromPosition, int toPosition);

	void onItemDismiss(int position);

}
