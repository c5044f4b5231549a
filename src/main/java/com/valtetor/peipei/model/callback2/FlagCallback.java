/*
 * Single-method callback that hands one int flag to its implementer.
 */
package com.valtetor.peipei.model.callback2;

public interface FlagCallback {
    void onFlag(int flag);
}
