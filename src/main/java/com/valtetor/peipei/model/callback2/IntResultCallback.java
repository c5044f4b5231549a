/*
 * Single-method callback that delivers one int result, named count, to listeners.
 */
package com.valtetor.peipei.model.callback2;

public interface IntResultCallback {
    void onIntResult(int count);
}
