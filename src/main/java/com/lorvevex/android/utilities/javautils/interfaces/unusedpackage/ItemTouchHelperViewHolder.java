/*
 * Two no-argument callbacks for an item becoming selected and being cleared.
 */
package com.lorvevex.android.utilities.javautils.interfaces.unusedpackage;

public interface ItemTouchHelperViewHolder {

	void onItemSelected();

	void onItemClear();
}
