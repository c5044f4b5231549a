/*
 * Callback delivering three ints, status, fromApp and pending, plus a GiftMessageList.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.GiftMessageList;

public interface QuadIntCallback {
    void onQuadIntResult(int status, int fromApp,
            int pending, GiftMessageList list);
}
