/*
 * Callback invoked through onRefreshDone with a single int argument named from.
 */
package com.valtetor.peipei.model.callback2;

public interface RefreshDoneCallback {
	void onRefreshDone(int from);
}
