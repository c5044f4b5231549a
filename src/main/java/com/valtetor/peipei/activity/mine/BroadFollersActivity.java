/*
 * Two list pages, fans and follows, live in one ViewPager; a tab tap or a swipe moves between
 * them. initViews builds both lists and adapters first, and initData then starts both requests
 * under one progress dialog. Each callback posts its list to messageHandler with its own what
 * code. dispatchMessage turns that list into sorted IndexItems for the matching adapter. indexer
 * and listMode are kept in step with the shown page for the side bar listener, and a tapped user
 * ends the activity with a result.
 */
package com.valtetor.peipei.activity.mine;

import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.main.ViewPagerAdapter;
import com.valtetor.peipei.activity.space.IndexedUserAdapter;
import com.valtetor.peipei.model.activity.FriendListRequest;
import com.valtetor.peipei.model.callback2.ObjectIntChangedCallback;
import com.valtetor.peipei.model.callback2.ObjectIntUpdateCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks the user to mention in a broadcast: my fans (page 0, listView) and my follows (page 1,
 * secondListView), loaded and sorted by the first pinyin letter as the friends screen loads them
 * (its layout), drawn by IndexedUserAdapter; the side bar jumps in the page shown
 * (BroadFollowSideBarListener). A tapped user goes back to the write screen as "at_uid" and
 * "at_nick", the name his row shows.
 */
public class BroadFollersActivity extends BaseActivity implements ObjectIntUpdateCallback,
		ObjectIntChangedCallback, IndexedUserAdapter.UserClickListener {

	/**
	 * what code for the follow list, posted from onObjectIntChanged.
	 */
	private final int msgFollowList = 2;
	/**
	 * what code for the fans list, posted from onObjectIntUpdate.
	 */
	private final int msgFansList = 4;
	/**
	 * Adapter of the page shown; starts as fansAdapter and is switched in onPageSelected.
	 */
	IndexedUserAdapter indexer;
	/**
	 * Index of the page shown, 0 fans or 1 follows.
	 */
	int listMode = 0;
	ListView listView;
	ListView secondListView;
	private IndexedUserAdapter fansAdapter;
	private IndexedUserAdapter followAdapter;
	private ViewPager viewPager;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_fansfollows;
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv_mid)).setText(R.string.myfriends);
		findViewById(R.id.ll_fans).setOnClickListener(this);
		findViewById(R.id.tv_follower).setOnClickListener(this);
		// Inflated without a parent; ViewPagerAdapter adds each list when its page is
		// instantiated.
		listView = (ListView) getLayoutInflater().inflate(R.layout.viewpager_fans, null);
		secondListView = (ListView) getLayoutInflater().inflate(R.layout.viewpager_follow, null);
		// Both adapters share messageHandler and report taps to onUserClick.
		fansAdapter = new IndexedUserAdapter(this, messageHandler, false);
		fansAdapter.setOnUserClickListener(this);
		listView.setAdapter(fansAdapter);
		followAdapter = new IndexedUserAdapter(this, messageHandler, false);
		followAdapter.setOnUserClickListener(this);
		secondListView.setAdapter(followAdapter);
		// The pager opens on page 0, so the fans adapter is the first indexer.
		indexer = fansAdapter;

		viewPager = (ViewPager) findViewById(R.id.fans_viewpager);
		// List order fixes the pages: 0 fans, 1 follows, matching onClick and listMode.
		viewPager.setAdapter(new ViewPagerAdapter(Arrays.asList((View) listView, secondListView)));
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				listMode = position;
				indexer = position == 0 ? fansAdapter : followAdapter;
				// The selected tab gets the _pr background and peach text, the other the _on
				// background and gray.
				findViewById(R.id.ll_fans).setBackgroundResource(position == 0 ? R.drawable.main_bar_tab1_bg_pr : R.drawable.main_bar_tab1_bg_on);
				findViewById(R.id.tv_follower).setBackgroundResource(position == 1 ? R.drawable.main_bar_tab1_bg_pr : R.drawable.main_bar_tab1_bg_on);
				((TextView) findViewById(R.id.tv_fans)).setTextColor(getResources().getColor(position == 0 ? R.color.peach : R.color.gray));
				((TextView) findViewById(R.id.tv_follower)).setTextColor(getResources().getColor(position == 1 ? R.color.peach : R.color.gray));
			}
		});

		SideBar sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBar.setTextView((TextView) findViewById(R.id.tv_side_dialog));
		// The listener gets the activity itself so it can read the current page's state.
		sideBar.setOnTouchingLetterChangedListener(new BroadFollowSideBarListener(this));
	}

	/** Fans (28157) and follows (28095), as the friends screen asks for them. */
	@Override
	protected void initData() {
		// One progress dialog covers both requests. dispatchMessage dismisses it on the first
		// message that arrives, even if the other list is still pending.
		ActivityHelper.showProgressRes(this, R.string.loading);
		// Both requests use the stored user's auth bytes and uid.
		UserInfo user = CurrentUserHelper.getCurrentUser(this);
		// Both requests take the same -1 and 10000 arguments the friends screen passes.
		new FriendListRequest(this).loadFansList(user.auth, BAApplication.clientVersion, user.uid, -1, 10000, this);
		new FriendListRequest(this).loadFollowList(user.auth, BAApplication.clientVersion, user.uid, -1, 10000, this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The two tab views move the pager; onPageSelected then updates the state. Any other click
		// reaches only the base handling above.
		if (v.getId() == R.id.ll_fans || v.getId() == R.id.tv_follower) {
			viewPager.setCurrentItem(v.getId() == R.id.ll_fans ? 0 : 1);
		}
	}

	@Override
	public void onObjectIntUpdate(int state, FollowRecordList data, int arg1) {
		// Fans answer: posted so the rows are built on messageHandler, not on the request's
		// thread.
		sendMessage(messageHandler, msgFansList, state, arg1, data);
	}

	@Override
	public void onObjectIntChanged(int state, FollowRecordList data, int arg1) {
		// Follows answer: same path with the follow code.
		sendMessage(messageHandler, msgFollowList, state, arg1, data);
	}

	/**
	 * Any message ends the loading. A list of state 0 fills its page as the friends screen fills
	 * it: the alias, kept as the remark, else the nick, under its first pinyin letter ("#" outside
	 * A-Z).
	 */
	@Override
	public void dispatchMessage(Message msg) {
		// The base class handles the message first, then the progress is dismissed whatever the
		// what code.
		super.dispatchMessage(msg);
		ActivityHelper.dismissProgress();
		// A non-zero state or a null list fills nothing.
		if ((msg.what == msgFansList || msg.what == msgFollowList) && msg.arg1 == 0 && msg.obj != null) {
			List<IndexItem> items = new ArrayList<IndexItem>();
			for (FollowRecord2 record : (Iterable<FollowRecord2>) msg.obj) {
				String label = new String(record.followInfo.alias);
				if (!TextUtils.isEmpty(label)) {
					// The alias goes into the current user's "_remark" store, with the alias as
					// key and the uid as text as value.
					PreferenceStore.getInstance(this, BAApplication.currentUser.uid + "_remark")
							.putString(label, record.followUserInfo.uid + "");
				} else {
					label = new String(record.followUserInfo.nick);
				}
				IndexItem item = new IndexItem();
				item.setInfo(record);
				item.setLabel(label);
				// Pinyin of the label gives the letter: a label starting with a digit, say "3
				// kids", yields "3" and falls to "#".
				String first = PinyinHelper.getInstance().toPinyin(label).substring(0, 1).toUpperCase();
				item.setLetter(first.matches("[A-Z]") ? first : "#");
				// Insertion at the front reverses the server order. Collections.sort is stable, so
				// items the comparator ties keep that reversed order.
				items.add(0, item);
			}
			// setItems replaces the page's rows with the sorted list.
			Collections.sort(items, new NameComparator());
			(msg.what == msgFansList ? fansAdapter : followAdapter).setItems(items);
		}
	}

	@Override
	public void onUserClick(UserInfo user) {
		// The remark is looked up by the tapped user's uid in the same per-user "_remark" store.
		String remark = PreferenceStore.getInstance(this, BAApplication.currentUser.uid.intValue() + "_remark")
				.getRemark(user.uid.intValue());
		// An empty or missing remark falls back to the nick bytes as a string.
		setResult(RESULT_OK, new Intent().putExtra("at_uid", user.uid.intValue())
				.putExtra("at_nick", TextUtils.isEmpty(remark) ? new String(user.nick) : remark));
		// finish hands RESULT_OK and the extras back to the screen that started this one.
		finish();
	}
}
