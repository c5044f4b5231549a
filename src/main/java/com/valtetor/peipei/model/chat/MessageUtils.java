package com.valtetor.peipei.model.chat;

import android.content.Context;

import com.valtetor.peipei.storage.db.entity.MessageRecord;
import com.valtetor.peipei.storage.db.table.MessageStore;

/**
 * Conversation-list helpers: the row of a conversation and the total of unread messages.
 */
public class MessageUtils {

	/**
	 * The store is a single shared instance for the context.
	 */
	public static void saveMessage(Context context, MessageRecord message) {
		MessageStore.getInstance(context).save(message);
	}

	/**
	 * The total is counted over all conversations.
	 */
	public static int getUnreadCount(Context context) {
		return MessageStore.getInstance(context).getUnreadCount();
	}
}
