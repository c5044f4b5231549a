package com.valtetor.peipei.model.chat.session;

import android.content.Context;

import com.valtetor.peipei.storage.db.table.MessageStore;
import com.valtetor.peipei.storage.session.ChatMessageDao;

/**
 * The messages tab's sessions: deleting one takes its row off the conversation list and clears
 * its messages.
 */
public class ChatSessionHelper {

	/**
	 * Session type 1 is a group conversation and selects the group message table.
	 */
	public static void deleteSession(Context context, int sessionId, int sessionType) {
		MessageStore.getInstance(context).delete(sessionId, sessionType);
		// Long.MAX_VALUE as the bound clears every message of the session.
		ChatMessageDao.getInstance(context, sessionId, sessionType == 1).clear(Long.MAX_VALUE);
	}
}
