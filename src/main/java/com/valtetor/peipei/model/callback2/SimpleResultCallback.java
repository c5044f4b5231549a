/*
 * Single-method callback that hands one int result to its implementer.
 */
package com.valtetor.peipei.model.callback2;

public interface SimpleResultCallback {
    void onSimpleResult(int result);
}
