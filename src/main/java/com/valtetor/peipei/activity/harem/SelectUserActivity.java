package com.valtetor.peipei.activity.harem;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.harem.adapter.SelectUserAdapter;
import com.valtetor.peipei.model.group.GroupModel;
import com.valtetor.peipei.net.protocol.MemberInfo;
import com.valtetor.peipei.net.protocol.MemberList;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Select a member of the harem ("groupid"): the members fill the grid, blank boxes stand for the
 * free places up to the harem's size. A selection plays PatronizeActivity; when it returns 1990 the
 * chosen member goes to the server (GroupModel.selectMember) and the day of the selection is kept
 * ("peipei_select_time"), which allows no second one that day.
 */
public class SelectUserActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private SelectUserAdapter adapter;
	private MemberInfo chosen;

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_select_group_member);
		adapter = new SelectUserAdapter(this);
		GridView grid = (GridView) findViewById(R.id.gv_select_user);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		GroupModel.getInstance().requestGroupMembers(this, getIntent().getIntExtra("groupid", -1), messageHandler);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_user;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the members are the blank boxes of free places, and tapping them selects
		// nothing.
		if (position < adapter.getItems().size()) {
			// Kept for onActivityResult, since the animation's result carries no member.
			chosen = (MemberInfo) adapter.getItems().get(position);
			startActivityForResult(new Intent(this, PatronizeActivity.class), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as back during the animation, selects nothing and stays on the
		// grid.
		if (resultCode == 1990) {
			GroupModel.getInstance().selectMember(this, getIntent().getIntExtra("groupid", -1), chosen.uid.intValue(), messageHandler);
			// Stored right after the request is sent, whatever its answer. finish follows at once,
			// so no answer is handled here.
			PreferenceStore.getInstance(this).putString(DateUtil.formatDate(System.currentTimeMillis()), "peipei_select_time");
			finish();
		}
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 4695) {
			List<MemberInfo> members = new ArrayList<MemberInfo>();
			if (msg.obj != null) {
				for (MemberInfo member : (Iterable<MemberInfo>) (MemberList) msg.obj) {
					// the owner (level 9000) does the selecting and is not among the choices
					if (member.level.intValue() != 9000) {
						members.add(member);
					}
				}
			}
			// The box count is arg1 less one for the owner, who is left out of the grid. For
			// example, 6 gives 5 boxes, filled by the members first.
			adapter.setMemberCount(msg.arg1 - 1);
			adapter.setItems(members);
		}
	}
}
