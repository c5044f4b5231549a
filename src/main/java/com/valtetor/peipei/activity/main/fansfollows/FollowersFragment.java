/*
 * The followed tab: FansFragment with load swapped to request the follow list. Both callback
 * interfaces end in the same handler message, so the fans code builds the rows.
 */
package com.valtetor.peipei.activity.main.fansfollows;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.activity.FriendListRequest;
import com.valtetor.peipei.model.callback2.ObjectIntChangedCallback;
import com.valtetor.peipei.net.protocol.FollowRecordList;

/** The followed tab: the users the current user follows, by name. */
public class FollowersFragment extends FansFragment implements ObjectIntChangedCallback {

	@Override
	void load(FriendListRequest request) {
		// Passes this as callback, which implements both the update and changed interfaces.
		request.loadFollowList(userKeyBytes, BAApplication.clientVersion, BAApplication.currentUser.uid, -1, 10000, this);
	}

	@Override
	public void onObjectIntChanged(int status, FollowRecordList list, int fromApp) {
		// Forwards to the fans path, which posts what 1 with the status as arg1.
		onObjectIntUpdate(status, list, fromApp);
	}
}
