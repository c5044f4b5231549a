/*
 * Single-method callback that passes two ints, what and second, at once.
 */
package com.valtetor.peipei.model.callback2;

public interface PairEventCallback {
	void onPairEvent(int what, int second);
}
