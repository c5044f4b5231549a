/*
 * Keeps a what code, a BroadcastMessage payload and a DataCallback handler, and sends them as one
 * Android message when fire is called, as MessageDispatchThread does.
 */
package com.valtetor.peipei.model.manager;

import android.os.Message;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.net.protocol.BroadcastMessage;

public class DelayedMessage {
    private DataCallback handler;
    private BroadcastMessage payload;
    private int what;
    public DelayedMessage(int what, DataCallback handler, BroadcastMessage payload) {
        this.what = what;
        this.handler = handler;
        this.payload = payload;
    }

    public void fire() {
        // The stored what and payload become the message's what and obj fields.
        Message message = handler.obtainMessage(what, payload);
        handler.sendMessageAtTime(message, 10);
    }
}
