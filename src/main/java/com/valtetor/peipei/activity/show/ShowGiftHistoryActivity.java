/*
 * Screen listing the current show room's gift history in a pull-to-refresh list, twenty entries
 * per request. initViews creates the controller and fetches the first page. Results come back as
 * message 6198 through dispatchMessage, which fills the adapter. Pull-down reloads from offset 0
 * and sets isRefreshing so the result replaces the list. Pull-up requests the next page from the
 * adapter's current count and appends it.
 */
package com.valtetor.peipei.activity.show;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.show.adapter.GiftHistoryAdapter;
import com.valtetor.peipei.model.show.ShowGiftController;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase.Mode;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ShowGiftHistoryActivity extends BaseActivity {

	private PullToRefreshListView listView;
	private TextView emptyView;
	private GiftHistoryAdapter adapter;
	
	/**
	 * Backing list handed to the adapter in initData; it starts empty and is filled through the
	 * adapter.
	 */
	private List giftList = new ArrayList();
	
	private ShowGiftController model;
	private boolean isRefreshing; //this variable is used to indicate whether the list data should be refreshed.
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {

		case 6198:
			listView.onRefreshComplete();
			// An arg1 of 0 marks a usable result; for any other value only the refresh indicator
			// is stopped.
			if(msg.arg1 == 0){
				// A pull-down sets this flag, so its page replaces the shown items instead of
				// being appended.
				if(isRefreshing){
					adapter.clearItems();
				}
				adapter.addItems((List)msg.obj);
				if(msg.arg2 == 1){   //if isLastPage is true, then unable pull up and refresh action
					listView.setMode(Mode.PULL_FROM_START);
				}else{
					listView.setMode(Mode.BOTH);
				}
				// The empty view is attached only when nothing has been loaded at all.
				if(adapter.getCount() == 0){
					listView.setEmptyView(emptyView);
				}
			}
			break;
		
		default:
			break;
		
		}
	}
	
	@Override
	protected void initViews() {
		model = new ShowGiftController(this, messageHandler);
		
		// The initial request starts at offset 0; isRefreshing is still false here, which is
		// harmless because the adapter is empty.
		model.requestGifts(BAApplication.showRoom.getRoom().getId(), 0, 20);
	}
	
	@Override
	protected void initData() {
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		rightTitleView = (TextView) findViewById(R.id.title_tv_mid);
		rightTitleView.setText(R.string.str_show_gift_title);
		
		emptyView = (TextView) findViewById(R.id.show_empty_tv);
		listView = (PullToRefreshListView) findViewById(R.id.gift_history_list_lv);
		listView.setOnRefreshListener(new RefreshListener());
		listView.setMode(Mode.BOTH);
		adapter = new GiftHistoryAdapter(this);
		adapter.setItems(giftList);
		listView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_show_gift_history;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_tv_left:
			finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Both pull directions set isRefreshing before requesting, so dispatchMessage knows whether to
	 * clear or append.
	 */
	class RefreshListener implements OnRefreshListener2{

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			isRefreshing = true;
			model.requestGifts(BAApplication.showRoom.getRoom().getId(), 0, 20);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			isRefreshing = false;
			// Using the adapter count as the offset asks for the entries after those already
			// shown. For example, with 40 loaded the request starts at 40 and asks for 20 more.
			model.requestGifts(BAApplication.showRoom.getRoom().getId(), adapter.getCount(), 20);
		}	
	}
}
