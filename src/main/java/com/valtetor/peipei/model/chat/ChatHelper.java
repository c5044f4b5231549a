package com.valtetor.peipei.model.chat;

import android.content.Context;

import com.valtetor.peipei.storage.db.entity.MessageRecord;
import com.valtetor.peipei.storage.db.table.MessageStore;

/** The messages tab's sessions as the chat code asks about them. */
public class ChatHelper {

	public static boolean hasChatSession(Context context, int uid, int sessionType) {
		return MessageStore.getInstance(context).exists(uid, sessionType);
	}

	/** Writes text as the last message of the session with uid; it counts as read. */
	public static void updateChatSession(Context context, String text, String nick, int uid, long time,
			int sessionType) {
		MessageRecord record = new MessageRecord();
		record.setUid(uid);
		// The session type is kept in the istria flag, the same field hasChatSession looks up by.
		record.setIstriaFlg(sessionType);
		// Read state 1, so this write never adds to the unread total.
		record.setReadState(1);
		record.setContent(text);
		record.setTime(time);
		record.setToken(nick);
		MessageUtils.saveMessage(context, record);
	}

	public static int getTotalUnreadCount(Context context) {
		return MessageUtils.getUnreadCount(context);
	}
}
