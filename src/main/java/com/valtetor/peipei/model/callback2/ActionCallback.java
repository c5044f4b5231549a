/*
 * Single-method callback that hands a listener one int action value.
 */
package com.valtetor.peipei.model.callback2;

public interface ActionCallback {
    void onAction(int action);
}
