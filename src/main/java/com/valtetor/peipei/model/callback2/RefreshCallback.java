/*
 * Single-method callback that passes one int, named from, to onRefresh.
 */
package com.valtetor.peipei.model.callback2;

public interface RefreshCallback {
	void onRefresh(int from);
}
