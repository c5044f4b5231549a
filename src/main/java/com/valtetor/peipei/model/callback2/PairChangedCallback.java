/*
 * Callback handing over two ints, a result and an archiveId, together.
 */
package com.valtetor.peipei.model.callback2;

public interface PairChangedCallback {
	void onPairChanged(int result, int archiveId);
}
