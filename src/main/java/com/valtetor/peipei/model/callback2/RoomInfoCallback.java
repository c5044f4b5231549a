/*
 * Callback delivering a status, a FollowerItem, a RecordList and a fromApp int in one call.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.net.protocol.RecordList;

public interface RoomInfoCallback {
	void onRoomInfo(int status, FollowerItem item, RecordList list,
			int fromApp);
}
