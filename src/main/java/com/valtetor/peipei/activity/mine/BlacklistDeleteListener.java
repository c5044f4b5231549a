/*
 * Handles a click on a blacklist row's delete button by sending a BlackListModel request. The
 * request carries the current user's auth, the client version, the current uid and the row user's
 * uid, and its reply goes to the adapter's blacklistCallback.
 */
package com.valtetor.peipei.activity.mine;

import android.view.View;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.activity.BlackListModel;
import com.valtetor.peipei.net.protocol.BlackListEntry;

class BlacklistDeleteListener implements View.OnClickListener {

	final BlackListAdapter adapter;
	final BlackListEntry entry;
	BlacklistDeleteListener(BlackListAdapter blackListAdapter, BlackListEntry item) {
		adapter = blackListAdapter;
		entry = item;
	}

	@Override
	public void onClick(View v) {
		new BlackListModel().requestWithoutCount(BAApplication.currentUser.auth, BAApplication.clientVersion, 
				BAApplication.currentUser.uid.intValue(), entry.userinfo.uid.intValue(), adapter.blacklistCallback);
	}
}
