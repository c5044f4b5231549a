/*
 * Runnable that looks up a locally stored broadcast and shows it through the hall fragment. The
 * lookup matches status "1", the current user's uid and the event's data as the create time; the
 * first match is shown with false as the second argument.
 */
package com.valtetor.peipei.activity.main;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.TopicCommentList;
import com.valtetor.peipei.vender.common.util.ListUtils;

class LocalRecordLoader implements Runnable {
	final MessageEvent event;
	final MainHallFragment owner;

	LocalRecordLoader(MainHallFragment mainHallFragment, MessageEvent event) {
		this.owner = mainHallFragment;
		this.event = event;
	}

	@Override
	public void run() {
		// String.valueOf yields "null" for a null payload instead of throwing.
		// BAApplication.currentUser must be set, because its uid is read.
		String createTime = String.valueOf(this.event.getData());
		TopicCommentList broadcastMessageList = owner.database.query(
				new String[] { "1",
						BAApplication.currentUser.uid + "", createTime },
				"stauts=? and useruid=? and createtime=?", null);
		// An empty result shows nothing; otherwise only the first row is shown, and it must be a
		// BroadcastMessage for the cast to succeed.
		if (!ListUtils.isEmpty(broadcastMessageList)) {
			BroadcastMessage message = (BroadcastMessage) broadcastMessageList.get(0);
			owner.showBroadcast(message, false);
		}
	}
}
