/*
 * A chat row for a gift that reuses the default row and builds its text from the parsed content.
 * For example, a gift named Rose with size 3 shows "Rose x3".
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/** The row of a gift told in words: the gift's name and count. */
public class GiftMessageAdapter extends DefaultMessageAdapter {

	public GiftMessageAdapter(Activity context, int chatType, int selfSex, String targetId,
			boolean isLeft, ChatItemListener listener, DataCallback handler) {
		super(context, chatType, selfSex, targetId, isLeft, listener);
	}

	@Override
	protected CharSequence text(ChatMessageRecord entity) {
		ChatMessageEntity gift = ChatMessageParser.parse(entity.getContent());
		// If the content can't be parsed or has no gift name, the raw content is shown.
		if (gift == null || gift.getGiftName() == null) {
			return entity.getContent();
		}
		return gift.getGiftName() + " x" + gift.getGiftSize();
	}
}
