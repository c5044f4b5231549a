/*
 * Opens a kick confirmation for one member when its label is tapped, building a KickMemberDialog
 * from the owning adapter's activity, callback and group id plus the member's nick and uid.
 */
package com.valtetor.peipei.activity.harem.adapter;

import android.view.View;

import com.valtetor.peipei.activity.dialog.KickMemberDialog;
import com.valtetor.peipei.net.protocol.MemberInfo;

class HaremKickOutClickListener implements android.view.View.OnClickListener {

	final HaremGroupMemberAdapter adapter;

	final MemberInfo member;

	HaremKickOutClickListener(HaremGroupMemberAdapter haremGroupMemberAdapter, MemberInfo info) {
		this.adapter = haremGroupMemberAdapter;
		this.member = info;
	}

	@Override
	public void onClick(View view) {
		// The member was fixed when getView bound this listener, so the dialog targets that row's
		// member.
		KickMemberDialog dialog = new KickMemberDialog(adapter.act, android.R.style.Theme_Translucent_NoTitleBar, adapter.hostCallback,
				adapter.haremId, new String(member.nick), member.uid.intValue(), false);
		dialog.display();
	}

}
