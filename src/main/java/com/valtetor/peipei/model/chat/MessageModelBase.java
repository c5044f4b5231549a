package com.valtetor.peipei.model.chat;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.storage.db.entity.MessageRecord;

/**
 * Base of the chat senders: the screen and handler the last send came from, and the
 * conversation-list update for a message the user sent.
 */
public class MessageModelBase {

	/**
	 * Each send overwrites these, so they always hold the screen and handler of the most recent
	 * send.
	 */
	protected Activity mActivity;

	protected DataCallback mManager;

	/**
	 * Writes the message as the last one of the conversation with userId; the user's own message
	 * counts as read.
	 */
	public void dispatchMessage(Activity activity, String nick, int sex, int userId,
			int istriaFlg, String text, long time) {
		MessageRecord record = new MessageRecord();
		record.setUid(userId);
		record.setTime(time);
		// Read state 1, so the sender's own message never raises the unread total.
		record.setReadState(1);
		// The senders shown pass 0 here for a one-to-one conversation.
		record.setIstriaFlg(istriaFlg);
		record.setContent(text);
		record.setToken(nick);
		MessageUtils.saveMessage(activity, record);
	}
}
