/*
 * Loads the next page of older messages, using the current row count as the offset and ten as the
 * page length. The page is posted to the UI callback with what 4644.
 */
package com.valtetor.peipei.activity.chat;

import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.message.MessageSender;

import java.util.List;

final class  LoadMoreTask implements Runnable {
	final ChatLoadMoreListener owner;
	LoadMoreTask(ChatLoadMoreListener owner){
		this.owner = owner ;
	}
	public void run() {
		int count = owner.chatAdapter.getCount();
		if (count > 0) {
			List<ChatMessageRecord> msgRecord = owner.chatModel
					.updateMessageList(owner.activity, owner.pageSize, count, 10,
							owner.showAll);
			 MessageSender.sendMessage(owner.uiHandler,4644, msgRecord);
			// A page shorter than ten also sends 4645, which marks the end of loading.
			if (msgRecord.isEmpty() || msgRecord.size() < 10) {
				// no more messages to load
				 MessageSender.sendMessage(owner.uiHandler,4645);
			}
		} else {
			// With no rows in the adapter, nothing is loaded and only 9 is sent.
			MessageSender.sendMessage(owner.uiHandler,9);
		}
		
	}

}
