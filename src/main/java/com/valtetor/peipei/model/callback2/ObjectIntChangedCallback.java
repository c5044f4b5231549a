/*
 * Callback passing a status, a FollowRecordList and a trailing fromApp int.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.FollowRecordList;

public interface ObjectIntChangedCallback {
	void onObjectIntChanged(int status, FollowRecordList list, int fromApp);
}
