/*
 * A chat row for a user's card that reuses the default row and changes only its text. The message
 * content is parsed with ChatMessageParser and the nick is shown. If parsing returns null or no
 * nick is set, the raw content is shown instead.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/** The row of a user's card: the nick it carries. */
public class ChatCardAdapter extends DefaultMessageAdapter {

	public ChatCardAdapter(Activity context, int chatType, int selfSex, String targetId,
			boolean isLeft, ChatItemListener listener, DataCallback handler) {
		super(context, chatType, selfSex, targetId, isLeft, listener);
	}

	@Override
	protected CharSequence text(ChatMessageRecord entity) {
		ChatMessageEntity card = ChatMessageParser.parse(entity.getContent());
		return card == null || card.getNick() == null ? entity.getContent() : card.getNick();
	}
}
