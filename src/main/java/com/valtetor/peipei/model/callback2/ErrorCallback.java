/*
 * Single-method callback that reports an int status through onError.
 */
package com.valtetor.peipei.model.callback2;

public interface ErrorCallback {
    void onError(int status);
}
