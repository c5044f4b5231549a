/*
 * Screen with two swipeable pages, fans and follows, each holding a FansListAdapter list grouped
 * by pinyin initial and browsed with a side bar. onCreate wires the pager and tab clicks, shows a
 * progress dialog and requests both lists. Results come back through the callback interfaces,
 * which post them to messageHandler, and dispatchMessage turns them into sorted index items.
 * Remove-follow and remark results arrive the same way, and both lists write to one per-user
 * remark preference store.
 */
package com.valtetor.peipei.activity.main;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.mine.MineFaqActivity;
import com.valtetor.peipei.activity.space.FansListAdapter;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.profile.FollowerActionHelper;
import com.valtetor.peipei.model.activity.FriendListRequest;
import com.valtetor.peipei.model.callback2.ObjectIntUpdateCallback;
import com.valtetor.peipei.model.callback2.ObjectIntChangedCallback;
import com.valtetor.peipei.model.callback2.PairUpdateCallback;
import com.valtetor.peipei.net.protocol.FollowRecord2;
import com.valtetor.peipei.net.protocol.FollowRecordList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.view.IndexItem;
import com.valtetor.peipei.view.NameComparator;
import com.valtetor.peipei.view.PinyinHelper;
import com.valtetor.peipei.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainFriendsActivity extends BaseActivity implements
		FansListAdapter.ActionListener, PairUpdateCallback, ObjectIntUpdateCallback, ObjectIntChangedCallback {

	/**
	 * Message ids that dispatchMessage switches on: msgFollowList, msgFansList and
	 * msgFollowRemove, alongside the literal 5888 for remark results.
	 */
	private final int msgFollowList = 2;
	private final int msgSpare = 3;
	private final int msgFansList = 4;

	private final int msgFollowRemove = 5;
	private TextView fansTabView, followTabView;
	private LinearLayout fansTabLayout;
	FansListAdapter fansAdapter;
	FansListAdapter followAdapter;
	private TextView noFansView, noFollowView;
	ListView fansListView;
	ListView followListView;
	private View followPageView, fansPageView;
	private ViewPager viewPager;
	private TextView friendsCountView;
	private PinyinHelper pinyinConverter;
	private NameComparator pinyinComparator;
	private SideBar sideBar;
	private TextView hintView;
	/**
	 * While true, each non-empty list result clears its adapter before the new items are added.
	 */
	private boolean firstLoad = true;
	/**
	 * Index of the last selected pager page: 0 is fans and 1 is follows.
	 */
	int currentPage = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_fansfollows;
	}

	@Override
	protected void initViews() {
		// Requires BAApplication.currentUser. The unread-fans count is read and then reset to 0 in
		// the per-user store, so the badge shows each count only once.
		int friendsCount = PreferenceStore
				.getInstance(this, BAApplication.currentUser.uid + "")
				.getInt("peipei_fans_unread_num");
		PreferenceStore.getInstance(this, BAApplication.currentUser.uid + "")
				.putInt(0, "peipei_fans_unread_num");

		LayoutInflater inflater = getLayoutInflater();
		// Both pages are inflated without a parent; setupViewPager hands them to the pager later.
		fansPageView = inflater.inflate(R.layout.viewpager_fans, null);
		followPageView = inflater.inflate(R.layout.viewpager_follow, null);

		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.mine);

		rightTitleView = (TextView) findViewById(R.id.title_tv_mid);
		rightTitleView.setText(R.string.myfriends);
		fansTabView = (TextView) findViewById(R.id.tv_fans);
		followTabView = (TextView) findViewById(R.id.tv_follower);
		fansTabLayout = (LinearLayout) findViewById(R.id.ll_fans);
		friendsCountView = (TextView) findViewById(R.id.tv_friends_count);
		FollowerActionHelper.setUnreadBadge(friendsCountView, friendsCount,
				false);
		ImageView addBtn = (ImageView) findViewById(R.id.title_iv_right);
		addBtn.setVisibility(View.VISIBLE);
		addBtn.setBackgroundResource(R.drawable.homepage_myfried_nav_search);
		addBtn.setOnClickListener(this);

		noFansView = (TextView) findViewById(R.id.tv_no_fans);
		noFollowView = (TextView) findViewById(R.id.tv_no_follow);
		viewPager = (ViewPager) findViewById(R.id.fans_viewpager);
		fansListView = (ListView) fansPageView
				.findViewById(R.id.fans_listview);
		fansListView.setOnItemClickListener(new FansItemClickListener(this));

		followListView = (ListView) followPageView
				.findViewById(R.id.follow_listview);
		followListView
				.setOnItemClickListener(new FollowItemClickListener(this));
		
		// Both adapters post to messageHandler. The fans adapter runs with follow mode off and the
		// follows adapter with it on.
		fansAdapter = new FansListAdapter(this, messageHandler);
		fansListView.setAdapter(fansAdapter);
		fansAdapter.setFollowMode(false);

		followAdapter = new FansListAdapter(this, messageHandler);
		followListView.setAdapter(followAdapter);
		followAdapter.setFollowMode(true);

		// 实例化汉字转拼音类
		pinyinConverter = PinyinHelper.getInstance();
		pinyinComparator = new NameComparator();

		sideBar = (SideBar) findViewById(R.id.sidebar);
		hintView = (TextView) findViewById(R.id.tv_side_dialog);
		sideBar.setTextView(hintView);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(
				this));
	}

	/**
	 * The pager, tab views, title view and follow adapter must already be assigned before this
	 * runs.
	 */
	private void initListeners() {
		setupViewPager();

		titleTextView.setOnClickListener(this);
		fansTabLayout.setOnClickListener(this);
		followTabView.setOnClickListener(this);
		// Delete requests handled by onDeleteRequested are wired only to the follows adapter here.
		followAdapter.setActionListener(this);
	}

	/**
	 * Page 0 is fans and page 1 is follows; onClick and onPageSelected both depend on this order.
	 */
	private void setupViewPager() {
		List<View> pages = new ArrayList<View>();
		pages.add(fansPageView);
		pages.add(followPageView);

		viewPager.setAdapter(new ViewPagerAdapter(pages));
		// 进入页数定位到第一页
		viewPager.setCurrentItem(0);

		// 绑定切换界面事件
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}

	/**
	 * Records the selected page and gives the selected tab the pressed background and peach text.
	 * If that page's adapter is still empty, it requests the page's list.
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			if (position == 0) {
				fansTabLayout
						.setBackgroundResource(R.drawable.main_bar_tab1_bg_pr);
				followTabView
						.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);

				fansTabView.setTextColor(getResources().getColor(
						R.color.peach));
				followTabView.setTextColor(getResources().getColor(
						R.color.gray));

				// 查看粉丝页面，列表为空时加载
				if (fansAdapter.getCount() == 0) {
					// Uses -1 and 10000, the same first request that onCreate makes.
					loadFansPage(-1, 10000);
				}
			} else {
				followTabView
						.setBackgroundResource(R.drawable.main_bar_tab1_bg_pr);
				fansTabLayout
						.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);

				followTabView.setTextColor(getResources().getColor(
						R.color.peach));
				fansTabView
						.setTextColor(getResources().getColor(R.color.gray));

				// 查看关注页面，列表为空时加载
				if (followAdapter.getCount() == 0) {
					loadFollowPage(-1, 10000);
				}
			}
		}
	}

	/**
	 * Returns quietly when no current user is found. Otherwise it requests the fans list with
	 * lastItem and count, passing this activity as the callback.
	 */
	private void loadFansPage(int lastItem, int count) {
		UserInfo user = CurrentUserHelper
				.getCurrentUser(MainFriendsActivity.this);
		if (user == null)
			return;
		new FriendListRequest(MainFriendsActivity.this).loadFansList(user.auth,
				BAApplication.clientVersion, user.uid, lastItem, count, MainFriendsActivity.this);
	}

	/**
	 * Same as loadFansPage, but for the follows list.
	 */
	private void loadFollowPage(int lastItem, int count) {
		UserInfo user = CurrentUserHelper
				.getCurrentUser(MainFriendsActivity.this);
		if (user == null)
			return;
		new FriendListRequest(MainFriendsActivity.this).loadFollowList(user.auth,
				BAApplication.clientVersion, user.uid, lastItem, count, MainFriendsActivity.this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initListeners();

		// The progress dialog shown here is dismissed by dispatchMessage when the next message
		// arrives.
		ActivityHelper.showProgressRes(this, R.string.loading);
		loadFansPage(-1, 10000);
		loadFollowPage(-1, 10000);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_iv_right:
			MineFaqActivity.open(this, 7);
			break;

		case R.id.ll_fans:
			// Tab taps only change the page; the styling and lazy loading happen in
			// onPageSelected.
			viewPager.setCurrentItem(0);
			break;

		case R.id.tv_follower:
			viewPager.setCurrentItem(1);
			break;

		default:
			break;
		}
	}

	@Override
	public void onDeleteRequested(int userId, int position) {
		// Without a logged-in user nothing is sent; otherwise a deleting dialog stays up until
		// dispatchMessage handles a message.
		if (BAApplication.currentUser != null) {
			ActivityHelper.showProgressRes(this, R.string.str_deleting);
			new FriendListRequest(this).removeFollow(
					BAApplication.currentUser.auth,
					BAApplication.clientVersion, userId,
					BAApplication.currentUser.uid, this);
		}
	}

	/**
	 * A remove-follow result becomes msgFollowRemove, with state as arg1 and the removed user's id
	 * as arg2.
	 */
	@Override
	public void onPairUpdate(int state, int arg1) {
		sendMessage(messageHandler, msgFollowRemove, state, arg1);
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Progress is dismissed for every message, whatever its id, after the base class has
		// handled it.
		super.dispatchMessage(msg);
		ActivityHelper.dismissProgress();

		switch (msg.what) {
		// 关注列表
		case msgFollowList:
			// arg1 carries the request state; only 0 adds items, and any other value leaves the
			// list as it is.
			if (msg.arg1 == 0) {
				FollowRecordList pushData = (FollowRecordList) msg.obj;
				// A null or empty list skips building but still reaches the empty-view check
				// below.
				if (pushData != null && !pushData.isEmpty()) {
					// 首次获取列表，清空母版数据
					if (firstLoad) {
						followAdapter.clearItems();
					}
					List<IndexItem> collectitems = new ArrayList<IndexItem>();
					for (FollowRecord2 item : (Iterable<FollowRecord2>) pushData) {
						// A non-empty remark is stored in the per-user "_remark" store and becomes
						// the label. Otherwise the nickname is, and a remark saved here stays.
						String label = new String(item.followInfo.alias);
						IndexItem indexItem = new IndexItem();
						indexItem.setInfo(item);
						if (!TextUtils.isEmpty(label)) {
							PreferenceStore.getInstance(this,
									BAApplication.currentUser.uid + "_remark")
									.putString(
											new String(item.followInfo.alias),
											item.followUserInfo.uid + "");
						} else {
							label = new String(item.followUserInfo.nick);
						}
						indexItem.setLabel(label);
						// Example: a label whose pinyin starts with "z" gets letter "Z", while one
						// starting with a digit or symbol gets "#".
						String first = pinyinConverter.toPinyin(label)
								.substring(0, 1).toUpperCase();
						if (first.matches("[A-Z]")) {
							indexItem.setLetter(first.toUpperCase());
						} else {
							indexItem.setLetter("#");
						}
						// Items are prepended here, but the sort that follows sets the final
						// order.
						collectitems.add(0, indexItem);
					}
					// pinyinComparator orders this batch before it is handed to the adapter.
					Collections.sort(collectitems, pinyinComparator);
					followAdapter.addItems(collectitems);
				}
			}

			// The empty view is set only when nothing is listed, including after a failed or empty
			// result.
			if (followAdapter.getCount() == 0) {
				followListView.setEmptyView(noFollowView);
			}
			break;

		// 粉丝列表
		case msgFansList:
			ActivityHelper.dismissProgress();
			if (msg.arg1 == 0) {
				FollowRecordList pushData = (FollowRecordList) msg.obj;
				// Builds items for the fans adapter with the same remark-or-nickname labeling and
				// lettering as the follow list.
				if (pushData != null && pushData.size() > 0) {
					// 首次获取列表，清空母版数据
					if (firstLoad) {
						fansAdapter.clearItems();
					}
					List<IndexItem> collectitems = new ArrayList<IndexItem>();
					for (FollowRecord2 item : (Iterable<FollowRecord2>) pushData) {
						String label = new String(item.followInfo.alias);
						IndexItem indexItem = new IndexItem();
						indexItem.setInfo(item);
						if (!TextUtils.isEmpty(label)) {
							PreferenceStore.getInstance(this,
									BAApplication.currentUser.uid + "_remark")
									.putString(
											new String(item.followInfo.alias),
											item.followUserInfo.uid + "");
						} else {
							label = new String(item.followUserInfo.nick);
						}
						indexItem.setLabel(label);
						String first = pinyinConverter.toPinyin(label)
								.substring(0, 1).toUpperCase();
						if (first.matches("[A-Z]")) {
							indexItem.setLetter(first.toUpperCase());
						} else {
							indexItem.setLetter("#");
						}
						collectitems.add(0, indexItem);
					}
					Collections.sort(collectitems, pinyinComparator);
					fansAdapter.addItems(collectitems);
				}
			}

			if (fansAdapter.getCount() == 0) {
				fansListView.setEmptyView(noFansView);
			}
			break;

		case msgFollowRemove:
			// arg2 is the user id passed to onPairUpdate. Only state 0 removes that user, and an
			// emptied list gets its empty view.
			int pairId = msg.arg2;
			if (msg.arg1 == 0) {
				followAdapter.removeByUid(pairId);
			}
			if (followAdapter.getCount() == 0) {
				followListView.setEmptyView(noFollowView);
			}
			break;
		// 设置备注结果
		case 5888:
			// On success, the remark text in obj is stored for the uid in arg2, and then both
			// lists redraw.
			if(msg.arg1 == 0){
				PreferenceStore.getInstance(this,
						BAApplication.currentUser.uid + "_remark").putString(
						(String) msg.obj, msg.arg2 + "");
				fansAdapter.notifyDataSetChanged();
				followAdapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Posts a follow-list result to messageHandler as msgFollowList, with state in arg1 and the
	 * list in obj.
	 */
	@Override
	public void onObjectIntChanged(int state, FollowRecordList pushData, int arg1) {
		// 获取关注列表回调
		sendMessage(messageHandler, msgFollowList, state, arg1, pushData);
	}

	/**
	 * Posts a fans-list result to messageHandler as msgFansList, with state in arg1 and the list
	 * in obj.
	 */
	@Override
	public void onObjectIntUpdate(int state, FollowRecordList data, int arg1) {
		// 获取粉丝列表回调
		sendMessage(messageHandler, msgFansList, state, arg1, data);
	}
}
