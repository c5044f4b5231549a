package com.valtetor.peipei.activity.mine;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.photo.PhotoConstants.PhotoType;
import com.valtetor.peipei.util.photo.PhotoTypeResolver;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.space.FollowerAdapter;
import com.valtetor.peipei.activity.space.SpaceNetPhotosListActivity;
import com.valtetor.peipei.model.profile.FollowerActionHelper;
import com.valtetor.peipei.model.space.FollowerModel;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.net.protocol.RelationEntry;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase.Mode;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Lists the current user's followers in a pull-to-refresh list, ten per page, paging by a
 * descending offset.
 */
public class MineFollowerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	protected PullToRefreshListView listView;
	protected FollowerAdapter adapter;
	protected FollowerModel followerModel;
	/**
	 * True means the next result replaces the list, false means it is appended. Set just before
	 * each request by reload or loadMore.
	 */
	protected boolean refreshing = true;
	protected TextView emptyView;
	/**
	 * -1 asks for the first page. Each loadMore moves it down by 10, so the second page is -11 and
	 * the third -21.
	 */
	protected int offset = -1;
	private TextView unreadText;

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		// Result of a follower page request. arg1 == 0 means obj carries the page, arg2 == 1 means
		// there is nothing further to page.
		case 4179:
			// Runs even when arg1 reports failure, so the pull indicator never stays spinning.
			listView.onRefreshComplete();
			if (msg.arg1 == 0) {
				// obj: data list
				@SuppressWarnings("unchecked")
				ArrayList<FollowerItem> dataList = (ArrayList<FollowerItem>) msg.obj;
				// A reload must drop old rows first, or the first page would repeat below the
				// existing list.
				if (refreshing) {
					adapter.clearItems();
				}

				adapter.addItems(dataList);
			}
			
			// only pull-down refresh from here on
			if (msg.arg2 == 1) {
				// Turning off pull-up stops requests past the end. A later reload does not switch
				// pull-up back on.
				listView.setMode(Mode.PULL_FROM_START);
			}
			
			// Set only once the first response arrives, so the empty text does not show during the
			// initial load.
			if (adapter.getCount() == 0) {
				listView.setEmptyView(emptyView);
			}
			
			break;
		// A single relation update. The key concatenates topicUid then topicId as decimal text with
		// no separator, e.g. 12 and 345 give "12345".
		case 4180:
			RelationEntry entry = (RelationEntry) msg.obj;
			// Adjacent digits can collide, e.g. (1, 23) and (12, 3) both give "123".
			String key = "" + entry.topicUid.intValue() + entry.topicId.intValue();
			adapter.getRelationMap().put(key, entry);
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * The adapter must be set before reload, because the response handler writes into it.
	 */
	@Override
	protected void initData() {
		adapter = new FollowerAdapter(this, 0, 0);
		listView.setAdapter(adapter);
		// Also sets refreshing to true, so the first page replaces rather than appends.
		reload();
	}

	@Override
	protected void initViews() {
		followerModel = new FollowerModel(this, messageHandler);

		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_my_follower);

		listView = (PullToRefreshListView) findViewById(R.id.follower_listview);
		// pull down reloads, pull up asks for the next page
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new RefreshListener());
		listView.setOnItemClickListener(this);

		findViewById(R.id.followers_for_me).setOnClickListener(this);

		// The unread count is stored per user under that user's uid. The same code runs again in
		// onResume so the badge reflects changes made elsewhere.
		unreadText = (TextView) findViewById(R.id.dynamic_header_text);
		int unreadNum = PreferenceStore.getInstance(
				MineFollowerActivity.this,
				"" + BAApplication.currentUser.uid.intValue()).getInt("peipei_fans_unread_num", 0);
		if (unreadNum > 0) {
			unreadText.setText("" + unreadNum);
			unreadText.setVisibility(View.VISIBLE);
		} else {
			unreadText.setVisibility(View.GONE);
		}
		
		emptyView = (TextView) findViewById(R.id.follower_empty_tv);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_followers;
	}

	class RefreshListener implements OnRefreshListener2 {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			setRefreshLabels(listView,
					R.string.pull_to_refresh_refreshing_label,
					R.string.pull_to_refresh_release_label,
					R.string.pull_to_refresh_pull_label);
			reload();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			setRefreshLabels(listView,
					R.string.pull_to_load_loading_label,
					R.string.pull_to_load_release_label,
					R.string.pull_to_load_pull_label);
			loadMore();
		}
	}

	private void reload() {
		// With no current user no request is sent, so the pull indicator is not completed here.
		if (BAApplication.currentUser != null) {
			refreshing = true;
			offset = -1;
			loadFollowers(BAApplication.currentUser.uid.intValue(), offset, 10);
		}
	}

	protected void loadFollowers(int uid, int offset, int num) {
		followerModel.loadRank(uid, offset, num);
	}

	protected void loadMore() {
		if (BAApplication.currentUser != null) {
			refreshing = false;
			// Changed before the request is known to succeed. A failed page is skipped by the next
			// pull-up, not retried.
			offset = offset - 10;
			loadFollowers(BAApplication.currentUser.uid.intValue(), offset,
					10);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.followers_for_me:
			ActivityHelper.startActivity(MineFollowerActivity.this,
					MineDynamicActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FollowerItem item = (FollowerItem) parent.getAdapter().getItem(position);
		if (item == null) {
			return;
		}
		
		PhotoTypeResolver resolver = new PhotoTypeResolver();
		// uploaded-photo entries open the user's album
		if (resolver.resolve(MineFollowerActivity.this, item.topicContentList, 0).getType() == PhotoType.UPLOAD_PHOTO.getValue()) {
			Intent intent = new Intent(MineFollowerActivity.this, SpaceNetPhotosListActivity.class);
			intent.putExtra("albumactivity_albumid", 0);
			intent.putExtra("albumactivity_albumname", "相册");
			intent.putExtra("mainhallfragment_userid", item.userId.intValue());
			intent.putExtra("albumactivity_albumcount", 0);
			startActivity(intent);
			overridePendingTransition(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
		} else {
			FollowerActionHelper.handleItemClick(MineFollowerActivity.this, adapter, item, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This dereferences currentUser without the null check that reload uses.
		int unreadNum = PreferenceStore.getInstance(
				MineFollowerActivity.this,
				"" + BAApplication.currentUser.uid.intValue()).getInt("peipei_fans_unread_num", 0);
		if (unreadNum > 0) {
			unreadText.setText("" + unreadNum);
			unreadText.setVisibility(View.VISIBLE);
		} else {
			unreadText.setVisibility(View.GONE);
		}
	}
}
