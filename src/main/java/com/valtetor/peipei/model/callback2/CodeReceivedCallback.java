/*
 * Callback invoked with one int code through onCodeReceived, its only method.
 */
package com.valtetor.peipei.model.callback2;

public interface CodeReceivedCallback {
    void onCodeReceived(int code);
}
