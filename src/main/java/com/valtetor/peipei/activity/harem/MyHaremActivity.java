/*
 * Lists the current user's harems in two lists: initViews builds two HaremGroupAdapter instances
 * keyed by the current uid, one per ListView, each with its own item listener, and requests the
 * user's groups. The 4694 reply is split by owner into the two adapters, and toHaremInfo opens
 * SannomiyaSixHomesActivity for a group.
 */
package com.valtetor.peipei.activity.harem;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.harem.adapter.HaremGroupAdapter;
import com.valtetor.peipei.model.group.GroupModel;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * My harems: the ones I own (groupAdapter) and the ones I belong to (memberAdapter); a row opens
 * the harem's home.
 */
public class MyHaremActivity extends BaseActivity {

	BaseListAdapter groupAdapter;

	BaseListAdapter memberAdapter;

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_my_harem);
		// currentUser must be set here; its uid feeds both adapters and the owner split.
		int uid = BAApplication.currentUser.uid.intValue();
		groupAdapter = new HaremGroupAdapter(this, uid);
		memberAdapter = new HaremGroupAdapter(this, uid);
		ListView ownList = (ListView) findViewById(R.id.lv_my_harem_own);
		ownList.setAdapter(groupAdapter);
		ownList.setOnItemClickListener(new MyHaremItemClickListener(this));
		ListView joinList = (ListView) findViewById(R.id.lv_my_harem_join);
		joinList.setAdapter(memberAdapter);
		joinList.setOnItemClickListener(new MyHaremOtherItemClickListener(this));
		GroupModel.getInstance().requestMyGroups(this, messageHandler);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_harem;
	}

	/**
	 * isOwner is not put into the bundle; the home screen gets only groupid.
	 */
	void toHaremInfo(GroupInfo info, boolean isOwner) {
		Bundle bundle = new Bundle();
		bundle.putInt("groupid", info.groupId.intValue());
		ActivityHelper.startActivity(this, SannomiyaSixHomesActivity.class, bundle);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// A null reply is ignored, leaving whatever both lists showed before.
		if (msg.what == 4694 && msg.obj != null) {
			int uid = BAApplication.currentUser.uid.intValue();
			List<GroupInfo> own = new ArrayList<GroupInfo>();
			List<GroupInfo> joined = new ArrayList<GroupInfo>();
			// Each group goes to exactly one list: owner 7 with current uid 7 lands in own, any
			// other owner in joined; setItems then replaces both lists.
			for (GroupInfo info : (Iterable<GroupInfo>) (GroupInfoList) msg.obj) {
				(info.owner.intValue() == uid ? own : joined).add(info);
			}
			groupAdapter.setItems(own);
			memberAdapter.setItems(joined);
		}
	}
}
