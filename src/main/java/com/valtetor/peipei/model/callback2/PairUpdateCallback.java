/*
 * Callback handing over two ints, a target and points, in one call.
 */
package com.valtetor.peipei.model.callback2;

public interface PairUpdateCallback {
    void onPairUpdate(int target, int points);
}
