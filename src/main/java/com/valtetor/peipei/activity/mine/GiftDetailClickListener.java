package com.valtetor.peipei.activity.mine;

import android.view.View;

import com.valtetor.peipei.net.protocol.GiftMessage;

/**
 * Forwards a gift tap to the adapter's listener. The listener is read at click time, and with none
 * set the tap is ignored.
 */
class GiftDetailClickListener implements View.OnClickListener {
    final GiftListAdapter owner;
    final GiftMessage gift;

    GiftDetailClickListener(GiftListAdapter adapter, GiftMessage giftMessage) {
        owner = adapter;
        gift = giftMessage;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null)
            owner.listener.onGiftClick(gift);
    }
}
