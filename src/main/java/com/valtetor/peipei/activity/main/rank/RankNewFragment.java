/*
 * Shows female and male rankings on one pull-to-refresh list with no header. currentType 0 is the
 * female tab and 1 the male tab, and each tab has its own model that posts to the inherited
 * handler. onCreate builds the models and selects female. onCreateView wires the views, styles the
 * tabs and schedules message 512, which starts the first fetch. Results arrive as 288 or 291:
 * requestType 1 replaces the list, any other value appends, and dataType sets the refresh mode.
 */
package com.valtetor.peipei.activity.main.rank;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.rank.FemaleRankModel;
import com.valtetor.peipei.model.rank.MaleRankModel;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.vender.common.util.ListUtils;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;

public class RankNewFragment extends RankBaseFragment {

	private FemaleRankModel femaleModel;
	private MaleRankModel maleModel;
	private TextView femaleTab;
	private TextView maleTab;

	private void initViews(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.rank_new_listview);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);

		femaleTab = (TextView) view.findViewById(R.id.tv_rank_new_female);
		femaleTab.setOnClickListener(this);
		maleTab = (TextView) view.findViewById(R.id.tv_rank_new_male);
		maleTab.setOnClickListener(this);

	}

	/**
	 * 响应消息对应的处理函数
	 */
	@Override
	public void onMessage(Message msg) {
		super.onMessage(msg);
		listView.onRefreshComplete();
		switch (msg.what) {
		case 288:
		case 291:
			onRankDataLoaded(false, msg.arg1, msg.arg2, (UserInfoList) msg.obj);
			break;
		case 512:
			loadNewRankData();
			break;
		default:
			break;
		}
	}

	private void onRankDataLoaded(boolean isTopPart, int dataType, int requestType, UserInfoList userInfoList) {
		if (requestType == 1) {
			// An empty result for a replace keeps the items already shown.
			if (!ListUtils.isEmpty(userInfoList)) {
				adapter.reset();
				adapter.setItems(adapter.toItemList(userInfoList));
			}
		} else {
			adapter.addItems(adapter.toItemList(userInfoList));
		}

		if (dataType == 0) {
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	// 根据用户的切换tab,更改不同的样式
	private void updateTabStyles() {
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
	}

	private void loadNewRankData() {
		if (currentType == 0) {
			// Both tabs request code 1, each on its own model.
			femaleModel.onRefresh(true, 1, false);
		} else if (currentType == 1) {
			maleModel.onRefresh(true, 1, false);
		}

	}
	
	@Override
	protected void loadData() {
		updateTabStyles();
		loadNewRankData();
	}

	@Override
	public synchronized void onTabSelected(int position) {
		switch (position) {
		case 0:
			// The female tab uses adapter rank type 1 and the male tab uses type 4.
			adapter.setRankType(1);
			femaleModel.onRefresh(true, 1, false);
			break;
		case 1:
			adapter.setRankType(4);
			maleModel.onRefresh(true, 1, false);
			break;
		}
	}
	
	@Override
	public synchronized void onTabDeselected(int position) {
        switch (position) {
            case 0:
            	femaleModel.onRefresh(false, 1, false);
                break;
            case 1:
            	maleModel.onRefresh(false, 1, false);
                break;
            default:
                break;
        }
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 女生榜
		case R.id.tv_rank_new_female:
			// Switching tabs clears and resets the adapter before the request so that results from
			// the two tabs never mix. Tapping the active tab returns without reloading. These
			// requests pass true as the third argument, while loadNewRankData passes false.
			if (currentType != 0) {
				// 清空原有列表数据
				adapter.clearItems();
				adapter.reset();
				currentType = 0;
				femaleModel.onRefresh(true, 1, true);
			} else {
				return;
			}
			break;
		// 男生榜
		case R.id.tv_rank_new_male:
			if (currentType != 1) {
				adapter.clearItems();
				adapter.reset();
				currentType = 1;
				maleModel.onRefresh(true, 1, true);
			} else {
				return;
			}
			break;
		default:
			break;
		}
		updateTabStyles();
		listView.onRefreshComplete();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		femaleModel = new FemaleRankModel(getActivity(), handler);
		maleModel = new MaleRankModel(getActivity(), handler);
		// Set here so the tab styling and the first fetch in onCreateView already see the female
		// tab.
		currentType = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rank_new, null);
		initViews(view);
		updateTabStyles();
		// The first fetch is deferred: message 512 reaches onMessage, which calls loadNewRankData.
		runDelayed(512);
		return view;
	}
}
