/*
 * Member screen for one harem: initViews reads the group id and asks GroupModel for the members,
 * whose reply (4695) fills the adapter, works out isOwner and relabels the right title. Tapping
 * that title then either turns on kick mode or opens KickMemberDialog for the current user. A kick
 * or leave result (4698) shows a failure toast, closes the screen when the removed uid is the
 * current user, or reloads the members.
 */
package com.valtetor.peipei.activity.harem;

import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.KickMemberDialog;
import com.valtetor.peipei.activity.harem.adapter.HaremGroupMemberAdapter;
import com.valtetor.peipei.model.group.GroupModel;
import com.valtetor.peipei.net.protocol.MemberInfo;
import com.valtetor.peipei.net.protocol.MemberList;
import com.valtetor.peipei.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a harem ("groupid"; "from" 0 the harem's home, 1 the group chat). The owner
 * (level 9000) turns the kick labels on with the right title; any other member leaves the harem
 * there.
 */
public class ManagerHaremActivity extends BaseActivity {

	private HaremGroupMemberAdapter adapter;

	private int groupId;

	private boolean isOwner;

	@Override
	protected void initViews() {
		// -1 when the extra is missing; it is still passed on to the adapter and the requests.
		groupId = getIntent().getIntExtra("groupid", -1);
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_harem_member);
		rightTitleView = (TextView) findViewById(R.id.title_tv_right);
		rightTitleView.setOnClickListener(this);
		// The adapter gets the same handler, so messages it sends come back through
		// dispatchMessage.
		adapter = new HaremGroupMemberAdapter(this, groupId, messageHandler);
		((ListView) findViewById(R.id.lv_harem_member)).setAdapter(adapter);
		GroupModel.getInstance().requestGroupMembers(this, groupId, messageHandler);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_manager_harem;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.title_tv_right) {
			// isOwner stays false until the first member list arrives, so a tap before that opens
			// the leave dialog.
			if (isOwner) {
				adapter.setKickMode(true);
			} else {
				new KickMemberDialog(this, android.R.style.Theme_Translucent_NoTitleBar, messageHandler, groupId, "",
						BAApplication.currentUser.uid.intValue(), true).display();
			}
		}
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 4695:
			int uid = BAApplication.currentUser.uid.intValue();
			List<MemberInfo> members = new ArrayList<MemberInfo>();
			// Reset before the scan so a flag from an earlier list does not carry over.
			isOwner = false;
			if (msg.obj != null) {
				for (MemberInfo member : (Iterable<MemberInfo>) (MemberList) msg.obj) {
					members.add(member);
					// Owner means a member at level 9000 whose uid is the current user's: with
					// members uid 7 at 9000 and uid 8 at 1, user 7 gets true and user 8 false.
					isOwner |= member.level.intValue() == 9000 && member.uid.intValue() == uid;
				}
			}
			rightTitleView.setText(isOwner ? R.string.str_harem_kicked_out : R.string.str_harem_quit);
			adapter.setItems(members);
			break;
		case 4698:
			if (msg.arg1 != 0) {
				ActivityHelper.showToastRes(this, R.string.str_submit_failed);
			} else if (msg.arg2 == BAApplication.currentUser.uid.intValue()) {
				finish();
			} else {
				GroupModel.getInstance().requestGroupMembers(this, groupId, messageHandler);
			}
			break;
		default:
			break;
		}
	}
}
