package com.valtetor.peipei.activity.main;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.main.rank.adapter.RankAdapter;
import com.valtetor.peipei.model.hall.BaseUserListModel;
import com.valtetor.peipei.model.hall.NearFemaleModel;
import com.valtetor.peipei.model.hall.NearMaleModel;
import com.valtetor.peipei.model.hall.NewFemaleModel;
import com.valtetor.peipei.model.hall.NewMaleModel;
import com.valtetor.peipei.model.hall.OnTimeFemaleModel;
import com.valtetor.peipei.model.hall.OnTimeMaleModel;
import com.valtetor.peipei.model.space.SpaceLauncher;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

/**
 * The hall's users: nearby, new and online, female or male, as the models of model/hall page them
 * (their posts 4944-4964). Rows as the rank's user rows; pull down refreshes, pull up asks for the
 * next page by the cursor the server returned (a status of 1 is the last page); a tap opens the
 * user's space.
 */
public class HallUsersActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

	/** the page post of each list (nearby, new, online) for each sex (female, male) */
	private static final int[][] PAGES = { { 4963, 4961 }, { 4950, 4948 }, { 4946, 4944 } };

	PullToRefreshListView listView;
	RankAdapter adapter;
	private BaseUserListModel[][] models;
	private TextView[] listTabs;
	private TextView[] sexTabs;
	private int list;
	private int sex;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hall_users;
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		adapter = new RankAdapter(this);
		listView = (PullToRefreshListView) findViewById(R.id.hall_users_listview);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);
		listTabs = new TextView[] { (TextView) findViewById(R.id.hall_users_near), (TextView) findViewById(R.id.hall_users_new),
				(TextView) findViewById(R.id.hall_users_online) };
		sexTabs = new TextView[] { (TextView) findViewById(R.id.hall_users_female), (TextView) findViewById(R.id.hall_users_male) };
		for (TextView tab : listTabs) {
			tab.setOnClickListener(this);
		}
		for (TextView tab : sexTabs) {
			tab.setOnClickListener(this);
		}
	}

	@Override
	protected void initData() {
		models = new BaseUserListModel[][] { { new NearFemaleModel(this, messageHandler), new NearMaleModel(this, messageHandler) },
				{ new NewFemaleModel(this, messageHandler), new NewMaleModel(this, messageHandler) },
				{ new OnTimeFemaleModel(this, messageHandler), new OnTimeMaleModel(this, messageHandler) } };
		loadList();
	}

	/** The shown list from its start: the saved page first, then the server's. */
	private void loadList() {
		for (int i = 0; i < listTabs.length; i++) {
			updateTabStyle(listTabs[i], i == list);
		}
		for (int i = 0; i < sexTabs.length; i++) {
			updateTabStyle(sexTabs[i], i == sex);
		}
		adapter.clearItems();
		adapter.setRankType(sex == 0 ? 1 : 4);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		models[list][sex].onRefresh(true, true);
	}

	// 选中的tab与其他tab不同的样式
	private void updateTabStyle(TextView tab, boolean selected) {
		tab.setBackgroundResource(selected ? R.drawable.main_bar_tab1_bg_pr : R.drawable.main_bar_tab1_bg_on);
		tab.setTextColor(getResources().getColor(selected ? R.color.peach : R.color.gray));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		for (int i = 0; i < listTabs.length; i++) {
			if (v == listTabs[i] && list != i) {
				list = i;
				loadList();
			}
		}
		for (int i = 0; i < sexTabs.length; i++) {
			if (v == sexTabs[i] && sex != i) {
				sex = i;
				loadList();
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		models[list][sex].onRefresh(false, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		models[list][sex].onRefresh(false, false);
	}

	/** A page of the shown list (arg2 1 the first, 2 the next; arg1 1 the last); a failure only ends the pull. */
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
			case 4944:
			case 4946:
			case 4948:
			case 4950:
			case 4961:
			case 4963:
				if (msg.what != PAGES[list][sex]) {
					return;
				}
				listView.onRefreshComplete();
				if (msg.arg2 == 1) {
					adapter.clearItems();
				}
				adapter.addItems(adapter.toItemList((UserInfoList) msg.obj));
				listView.setMode(msg.arg1 == 1 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
				break;
			case 4945:
			case 4947:
			case 4949:
			case 4951:
			case 4962:
			case 4964:
				listView.onRefreshComplete();
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof UserInfo) {
			SpaceLauncher.openSpaceForUser(this, (UserInfo) item, 2);
		}
	}
}
