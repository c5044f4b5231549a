/*
 * Single-method callback that reports one int code to its implementer.
 */
package com.valtetor.peipei.model.callback2;

public interface CodeCallback {
    void onCode(int code);
}
