/*
 * Resends a message by marking it SENDING and passing it, with its row position, to the adapter's
 * ChatItemListener.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.view.View;

import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.data.AppConfig.MessageStatus;

class ResendClickListener implements View.OnClickListener {
	final ChatMessageRecord message;
	final int position;
	final BaseChatAdapter adapter;

	ResendClickListener(BaseChatAdapter adapter,
			ChatMessageRecord record, int position) {
		this.adapter = adapter;
		this.message = record;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The status changes first so a redrawn row shows the spinner instead of the resend
		// button.
		message.setStatus(MessageStatus.SENDING.getValue());
		adapter.listener.onChatItemAction(message, this.position);
	}
}
