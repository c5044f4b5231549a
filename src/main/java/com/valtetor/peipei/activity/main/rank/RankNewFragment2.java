/*
 * Shows a two-tab rank list. Type 0 fills the shared adapter from a GameRankModel, and type 1
 * fills a separate RankMaleAdapter from a HaremRankModel. onCreate sets type 0 and builds both
 * models with the fragment's handler. onCreateView wires the views and schedules code 517;
 * onMessage handles 517 by binding the current tab's adapter and refreshing it. onMessage also
 * takes user lists (294) and group lists (297), replacing or appending rows and choosing pull
 * modes from the message arguments.
 */
package com.valtetor.peipei.activity.main.rank;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.main.rank.adapter.RankMaleAdapter;
import com.valtetor.peipei.model.rank.GameRankModel;
import com.valtetor.peipei.model.rank.HaremRankModel;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.vender.common.util.ListUtils;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

/**
 * Rank page with a game week tab and a harem week tab.
 */
public class RankNewFragment2 extends RankBaseFragment {

	private TextView femaleTab;
	private TextView maleTab;
	
	private GameRankModel femaleModel;
	private HaremRankModel maleModel;

	private RankMaleAdapter maleAdapter;
	
	private void initViews(View view) {
		
		listView = (PullToRefreshListView) view.findViewById(R.id.rank_new_listview);
		listView.setOnRefreshListener(this);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);

		femaleTab = (TextView) view.findViewById(R.id.tv_rank_new_female);
		femaleTab.setOnClickListener(this);
		maleTab = (TextView) view.findViewById(R.id.tv_rank_new_male);
		maleTab.setOnClickListener(this);
		
		femaleTab.setText(R.string.str_game_week_rank);
		maleTab.setText(R.string.str_harem_week_rank);
		
		// The shared adapter uses rank type 6 for tab 0, and loadPage applies it again before
		// every type 0 refresh.
		adapter.setRankType(6);		
	}
	
	private void handleResult(boolean isTop, int hasMore, int isRefresh, boolean isUpLoad, UserInfoList list) {
		// An arg2 of 1 replaces the list by resetting, clearing and then setting it; any other
		// value appends, as a pull-up does.
		if (isRefresh == 1) {
			adapter.reset();
			adapter.clearItems();
			adapter.setItems(adapter.toItemList(list));
		} else {
			adapter.addItems(adapter.toItemList(list));
		}
		// An arg1 of 0 keeps both pull directions; any other value leaves only pull-down, so
		// pull-up loading stops.
		if (hasMore == 0) {
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	private void updateTabStyle() {
		if (currentType == 0) {
			femaleTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_pr);
			femaleTab.setTextColor(getActivity().getResources().getColor(R.color.peach));
			maleTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);
			maleTab.setTextColor(getActivity().getResources().getColor(R.color.gray));
		} else if (currentType == 1) {
			maleTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_pr);
			maleTab.setTextColor(getActivity().getResources().getColor(R.color.peach));
			femaleTab.setBackgroundResource(R.drawable.main_bar_tab1_bg_on);
			femaleTab.setTextColor(getActivity().getResources().getColor(R.color.gray));
		}
		// Each restyle turns both directions back on, so a new tab can load more even if the
		// previous tab had stopped.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
	}
	
	/**
	 * Each tab binds its own adapter before fetching.
	 */
	private void loadCurrentTab() {
		if (currentType == 0) {
			listView.setAdapter(adapter);
			femaleModel.onRefresh(true, 1, false);
		} else if (currentType == 1) {
			listView.setAdapter(maleAdapter);
			this.maleModel.onRefresh(true, 1,false);
		}
	}
	
	@Override
	public void onMessage(Message msg) {
		super.onMessage(msg);
		// Every message, 517 included, first ends any running refresh animation.
		listView.onRefreshComplete();
		switch (msg.what) {
		case 294: {
			final UserInfoList list = (UserInfoList) msg.obj;        		      		
			handleResult(false,msg.arg1,msg.arg2,false,list);
			break;
		}
		case 297:
		{
        	final GroupInfoList list = (GroupInfoList) msg.obj;
        	// Unlike 294, an empty list with an arg2 of 1 does not clear the list, so the current
        	// male rows stay as they were.
        	if (msg.arg2 == 1) {
        		if (!ListUtils.isEmpty(list)) {
        			this.maleAdapter.reset();
        			this.maleAdapter.setItems(maleAdapter.toItemList(list));
        		}
        	} else {
        		this.maleAdapter.addItems(maleAdapter.toItemList(list));
        	}
        	
        	if (msg.arg1 == 0) {
        		listView.setMode(PullToRefreshBase.Mode.BOTH);
        	} else {
        		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        	}
        	break;
		}
		case 517:
			loadCurrentTab(); 
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void reloadTab() {        
		this.updateTabStyle();
        this.loadCurrentTab();
	}
	
	@Override
	public synchronized void loadPage(int type) {
		switch (type) {
		case 0:
			adapter.setRankType(6);
			femaleModel.onRefresh(true, 1,false);
			break;
		case 1:
			this.maleModel.onRefresh(true, 1,false);
			break;
		}	
	}
	
	@Override
	public synchronized void loadMore(int type) {
		switch (type) {
		case 0:
			this.femaleModel.onRefresh(false, 1,false);
			break;
		case 1:
			this.maleModel.onRefresh(false, 1,false);
			break;
		}	
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.tv_rank_new_female:
			// Clicking the tab that is already active does nothing, so no duplicate refresh
			// starts.
			if (currentType == 0) return;
			// Either tab switch empties the shared adapter. The third onRefresh argument is true
			// only on these clicks.
			adapter.clearItems();
			adapter.reset();
        	currentType = 0;
        	listView.setAdapter(adapter);
        	femaleModel.onRefresh(true, 1, true);
			break;
		case R.id.tv_rank_new_male:
			if (currentType == 1) return;
			adapter.clearItems();
			adapter.reset();
        	currentType = 1;
	        listView.setAdapter(maleAdapter);
	        this.maleModel.onRefresh(true, 1,true);
			break;
		default:
			break;
		}
		// Runs after currentType has changed, so the highlighted tab matches the new type.
		this.updateTabStyle();
		listView.onRefreshComplete();
	}

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		femaleModel = new GameRankModel(getActivity(),handler);
		maleModel = new HaremRankModel(getActivity(), handler);
        
		this.currentType = 0;
        this.maleAdapter = new RankMaleAdapter(getActivity());
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_rank_new, null);
		initViews(v);
		this.updateTabStyle();
        // Loading waits for code 517 in onMessage instead of starting here.
        this.runDelayed(517);
		return v;
	}
}
