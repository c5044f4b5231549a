/*
 * Prepares a chat's messages for the owner activity. It first initialises the owner's message
 * cache, then loads the first ten records for the target and posts them to the owner's handler
 * with what 4659. Finally it reads one more record and, if there is one, calls clearMessage with
 * that record's create time.
 */
package com.valtetor.peipei.activity.chat;

import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.message.MessageSender;

import java.util.List;

//init Message related
final class LoadMessagesTask implements Runnable {
	final  ChatActivity owner ;
	LoadMessagesTask(ChatActivity owner){
		this.owner = owner;
	}
	public void run() {
		ChatActivity.initMessageCache(owner);
		List<ChatMessageRecord> msgInDb = ChatMessageManager
				.getInstance(owner).updateMessageList(owner, owner.targetId, 0, 10,
						owner.isVisible);
		// first page of messages loaded
		MessageSender.sendMessage(owner.messageHandler, 4659, msgInDb);
		
		// the single record at offset 5000 gives the id passed to clearMessage
		List<ChatMessageRecord> messages = ChatMessageManager
				.getInstance(owner).updateMessageList(owner, owner.targetId, 5000, 1,
						owner.isVisible);
		// If the lookup returns null, an empty list or a null record, nothing is cleared.
		if (messages != null && !messages.isEmpty()) {
			ChatMessageRecord msgRecord = messages.get(0);
			if (msgRecord != null) {
				// The create time, not a message id, is what goes into msgId.
				long msgId = msgRecord.getCreateTime();
				ChatMessageManager.getInstance(owner).clearMessage(owner,
						owner.targetId, owner.isVisible, msgId);
			}
		}
	}
}
