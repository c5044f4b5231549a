/*
 * Sends a tap on the second group list to the group screen: the tapped position picks a GroupInfo
 * from memberAdapter's items, and toHaremInfo receives it with false.
 */
package com.valtetor.peipei.activity.harem;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.valtetor.peipei.net.protocol.GroupInfo;

class MyHaremOtherItemClickListener implements OnItemClickListener {

	final MyHaremActivity activity;

	MyHaremOtherItemClickListener(MyHaremActivity myHaremActivity) {
		this.activity = myHaremActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast assumes each item in memberAdapter is a GroupInfo, and position must fall
		// inside that list.
		GroupInfo info = (GroupInfo) activity.memberAdapter.getItems().get(position);
		activity.toHaremInfo(info, false);
	}

}
