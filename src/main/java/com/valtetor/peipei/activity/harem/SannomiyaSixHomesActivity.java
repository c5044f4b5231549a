/*
 * Shows a group's members in a pull-to-refresh grid. initData reads "groupid" from the intent
 * extras and asks GroupModel for the members, passing messageHandler. The reply comes back through
 * dispatchMessage, which filters the list by level and passes it to the adapter. A MessageEvent
 * with page index 65 repeats the same request. The title's right button opens
 * ManagerHaremActivity. The select-member view opens SelectUserActivity only when a stored day
 * check passes.
 */
package com.valtetor.peipei.activity.harem;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.harem.adapter.HaremAdapter;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.model.group.GroupModel;
import com.valtetor.peipei.net.protocol.MemberInfo;
import com.valtetor.peipei.net.protocol.MemberList;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.view.PullToRefreshHeaderGridView;

import java.util.ArrayList;
import java.util.List;

public class SannomiyaSixHomesActivity extends BaseActivity{

	/**
	 * Assigned in initViews and used in initData, so initViews must run first or setAdapter hits
	 * null.
	 */
	private PullToRefreshHeaderGridView gridView;
	
	private HaremAdapter adapter;
	
	/**
	 * Stays -1 when the intent carries no extras, and onEvent would then request members for group
	 * -1.
	 */
	private int groupId = -1;
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_tv_right:
			Bundle bundle = new Bundle();
			bundle.putInt("groupid", groupId);
			bundle.putInt("from", 0);
			ActivityHelper.startActivity(this, ManagerHaremActivity.class, bundle);
			break;
		case R.id.tv_select_group_member:
			// The stored "peipei_select_time" string goes to DateUtil.isNewDay. A false result
			// shows a toast instead of opening SelectUserActivity.
			if ( DateUtil.isNewDay( PreferenceStore
					 .getInstance(SannomiyaSixHomesActivity.this)
					 .getString( "peipei_select_time" ) ) ) {
				Bundle b = new Bundle();
				b.putInt("groupid", groupId);
				ActivityHelper.startActivity(this, SelectUserActivity.class, b);
			}
			else{
				ActivityHelper.showToast(this, "您的精力不足哦~明天再来吧");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_sannomiya_six_homes);
		rightTitleView = (TextView) findViewById(R.id.title_tv_right);
		rightTitleView.setText(R.string.manage);
		rightTitleView.setOnClickListener(this);
		rightTitleView.setVisibility(View.VISIBLE);
		gridView = (PullToRefreshHeaderGridView) findViewById(R.id.pgv_group_member);
		findViewById(R.id.tv_select_group_member).setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sannomiyasixhomes;
	}

	@Override
	protected void initData() {
		adapter = new HaremAdapter(this);
		gridView.setAdapter(adapter);
		Bundle bundle = getIntent().getExtras();
		// Without extras, no request is sent and the grid keeps the adapter's initial state.
		if (bundle != null) {
			groupId = bundle.getInt("groupid", -1);
			GroupModel.getInstance().requestGroupMembers(SannomiyaSixHomesActivity.this, groupId, messageHandler);
		}
	}
	
	
	@Override
	public void onEvent(MessageEvent event) {
		super.onEvent(event);
		// event type 65: the harem member list needs reloading
		if (event.getPageIndex() == 65) {
			// Reuses the groupId from initData and the same handler, so the reload also arrives in
			// dispatchMessage.
			GroupModel.getInstance().requestGroupMembers(SannomiyaSixHomesActivity.this, groupId, messageHandler);
		}
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		// group member list result
		case 4695:
			MemberList list = (MemberList) msg.obj;
			// A new list is always built, so a null or empty result still calls setItems, with an
			// empty list.
			List<MemberInfo> lists = new ArrayList<MemberInfo>();
			if ( !(list == null || list.isEmpty()) ) {
				for (MemberInfo member : (Iterable<MemberInfo>) list) {
					// Members whose level is 9000 (the owner) are left out of the grid; every other
					// level is shown.
					if ( member.level.intValue() != 9000 ) {
						lists.add(member);
					}
				}
			}
			adapter.setItems(lists);
			// arg1 is the harem's size, owner included; the grid has a place for each of the others.
			adapter.setMemberCount(msg.arg1 - 1);
			break;
		default:
			break;
		}
	}
	
}
