/*
 * Single-method callback that reports an int status and an int result.
 */
package com.valtetor.peipei.model.callback2;

public interface PairResultCallback {
	void onPairResult(int status, int result);
}
