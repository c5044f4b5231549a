/*
 * Callback passing a status, a FollowRecordList and a trailing int named what.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.FollowRecordList;

public interface ObjectIntUpdateCallback {
	void onObjectIntUpdate(int status, FollowRecordList list, int what);
}
