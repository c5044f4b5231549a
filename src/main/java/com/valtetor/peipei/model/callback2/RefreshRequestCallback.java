/*
 * Callback invoked through onRefreshRequested with a single int named from.
 */
package com.valtetor.peipei.model.callback2;

public interface RefreshRequestCallback {
	void onRefreshRequested(int from);
}
