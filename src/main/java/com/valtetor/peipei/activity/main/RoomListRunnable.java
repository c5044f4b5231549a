/*
 * Runnable that loads a room list of the given type for a user through
 * MainHallFragment.loadRoomList and posts the result to the fragment's handler. Type 2 goes out as
 * message 4133, type 1 as 4132, and any other type posts nothing.
 */
package com.valtetor.peipei.activity.main;

import com.valtetor.peipei.net.protocol.TopicCommentList;
import com.valtetor.peipei.util.message.MessageSender;

class RoomListRunnable implements Runnable {
	final MainHallFragment owner;
	final int type;
	final String userId;
	final boolean flag;

	RoomListRunnable(MainHallFragment mainHallFragment, int type, String userId,
			boolean flag) {
		this.owner = mainHallFragment;
		this.type = type;
		this.userId = userId;
		this.flag = flag;
	}

	@Override
	public void run() {
		TopicCommentList rooms = MainHallFragment.loadRoomList(owner,
				String.valueOf(type), userId);
		// status stays -1 for a null list and becomes 1 when fewer than 24 rooms arrived; for
		// example, 10 rooms gives 1 and 24 gives -1.
		int status = -1;
		if (rooms != null) {
			if (rooms.size() < 24) {
				status = 1;
			}
		}
		int requestType;
		// requestType is 1 when flag is true and 2 otherwise; it is sent as the second argument
		// after status.
		if (!flag) {
			requestType = 2;
		} else {
			requestType = 1;
		}
		if (type == 2) {
			MessageSender.sendMessage(owner.handler, 4133, status,
					requestType, rooms);
		} else if (type == 1) {
			MessageSender.sendMessage(owner.handler, 4132,
					status, requestType, rooms);
		}
	}
}
