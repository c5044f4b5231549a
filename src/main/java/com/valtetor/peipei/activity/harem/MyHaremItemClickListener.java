/*
 * Sends a tap on the activity's own-group list to the group screen: the tapped position picks a
 * GroupInfo from groupAdapter's items, and toHaremInfo receives it with true.
 */
package com.valtetor.peipei.activity.harem;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.valtetor.peipei.net.protocol.GroupInfo;

class MyHaremItemClickListener implements OnItemClickListener {

	final MyHaremActivity activity;

	MyHaremItemClickListener(MyHaremActivity myHaremActivity) {
		this.activity = myHaremActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast assumes each item in groupAdapter is a GroupInfo, and position must fall inside
		// its item list.
		GroupInfo info = (GroupInfo) activity.groupAdapter.getItems().get(position);
		activity.toHaremInfo(info, true);
	}

}
