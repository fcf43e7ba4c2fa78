/*
 * One no-argument callback signalling that more data should be loaded.
 */
package com.lorvevex.android.utilities.javautils.interfaces.usedinterface;

public interface OnLoadMoreListener {
	public abstract void onLoadMore();
}
