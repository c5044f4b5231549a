package com.valtetor.peipei.activity.mine;

import android.view.View;

import com.valtetor.peipei.net.protocol.GiftMessage;

/**
 * Forwards a feed tap with the sender id, gift id, row position and tapped button. Nothing happens
 * when no listener is set.
 */
class GiftFeedClickListener implements View.OnClickListener {
    final GiftListAdapter owner;
    final GiftMessage gift;
    final int position;

    GiftFeedClickListener(GiftListAdapter giftListAdapter, GiftMessage giftMessage, int index) {
        owner = giftListAdapter;
        gift = giftMessage;
        position = index;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null)
            owner.listener.onFeedClick(gift.from.intValue(), gift.id.intValue(), position, view);
    }
}
