/*
 * Single-method callback that hands one int mode to its implementer.
 */
package com.valtetor.peipei.model.callback2;

public interface ReloadCallback {
    void onReload(int mode);
}
