/*
 * Single-method callback that passes an int count to the listener.
 */
package com.valtetor.peipei.model.callback2;

public interface CountChangedCallback {
	void onCountChanged(int count);
}
