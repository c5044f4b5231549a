/*
 * Click listener for the fans list, holding its MainFriendsActivity as the context for opening a
 * space.
 */
package com.valtetor.peipei.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.valtetor.peipei.model.space.SpaceLauncher;
import com.valtetor.peipei.net.protocol.FollowRecord2;
import com.valtetor.peipei.view.IndexItem;

/** A tap on a row of the fans page opens that user's space. */
class FansItemClickListener implements AdapterView.OnItemClickListener {
	final MainFriendsActivity owner;

	FansItemClickListener(MainFriendsActivity activity) {
		owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each adapter item is an IndexItem wrapping a FollowRecord2; the uid and sex passed on
		// come from its followUserInfo.
		FollowRecord2 record = ((IndexItem) parent.getAdapter().getItem(position)).getInfo();
		SpaceLauncher.openSpace(owner, record.followUserInfo.uid.intValue(), record.followUserInfo.sex.intValue());
	}
}
