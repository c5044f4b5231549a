package com.valtetor.peipei.storage.db.table;

import android.content.Context;

import com.valtetor.peipei.storage.session.ChatMessageDao;

/**
 * The chat manager's name for a conversation's message table; it is a ChatMessageDao.
 */
public class MessageTable extends ChatMessageDao {

	private MessageTable(Context context, int peerId, boolean isGroup) {
		super(context, peerId, isGroup);
	}

	/**
	 * Returns a new object on every call. Like every ChatMessageDao, it creates the peer's table
	 * if it is missing.
	 */
	public static MessageTable getInstance(Context context, int peerId, boolean isGroup) {
		return new MessageTable(context, peerId, isGroup);
	}
}
