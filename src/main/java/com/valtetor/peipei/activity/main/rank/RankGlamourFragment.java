/*
 * Feeds the shared ranking screen from a WealthRankModel that posts its results to the inherited
 * handler. currentType 4, 3 and 2 map to adapter rank types 3, 4 and 5 and to request codes 101,
 * 102 and 103. onMessage treats 272 as a result whose first three entries fill the header, 275 and
 * 278 as list-only results, and 514 as the delayed first load. Every result is passed with
 * isGlamour true, so the gold rows are the ones that show.
 */
package com.valtetor.peipei.activity.main.rank;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.rank.WealthRankModel;
import com.valtetor.peipei.net.protocol.UserInfoList;

public class RankGlamourFragment extends RankGlamourBaseFragment {
	
	private WealthRankModel glamourModel;
	
	private void initData() {
		//设置等级
		topLevelHeadImage.setImageResource(R.drawable.rank_img_boy1_1);
		secondLevelHeadImage.setImageResource(R.drawable.rank_img_boy2_2);
		thirdLevelHeadImage.setImageResource(R.drawable.rank_img_boy3_3);
	}
	
	@Override
	protected void loadRankData() {
		if (currentType == 4) {
			adapter.setRankType(3);
			glamourModel.onRefresh(true, 101, true);
		} else if (currentType == 3) {
			adapter.setRankType(4);
			glamourModel.onRefresh(true, 102, true);
		} else if (currentType == 2) {
			adapter.setRankType(5);
			glamourModel.onRefresh(true, 103, true);
		}
	}

	@Override
	public void onMessage(Message msg) {
		super.onMessage(msg);
		listView.onRefreshComplete();
		switch (msg.what) {
		case 272:
			onRankDataLoaded(true, msg.arg1, msg.arg2, true, (UserInfoList) msg.obj);
			break;
		case 275:
		case 278:
			onRankDataLoaded(false, msg.arg1, msg.arg2, true, (UserInfoList) msg.obj);
			break;
		case 514:
			loadRankData();
			break;
		}
	}

	@Override
	public synchronized void onTabSelected(int position) {
		switch (position) {
		case 4:
			adapter.setRankType(3);
			glamourModel.onRefresh(true, 101, false);
			break;
		case 3:
			adapter.setRankType(4);
			glamourModel.onRefresh(true, 102, false);
			break;
		case 2:
			adapter.setRankType(5);
			glamourModel.onRefresh(true, 103, false);
			break;
		}
	}
	
	@Override
	public synchronized void onTabDeselected(int position) {
        switch (position) {
            case 4:
            	glamourModel.onRefresh(false, 101, false);
                break;
            case 3:
            	glamourModel.onRefresh(false, 102, false);
                break;
            case 2:
            	glamourModel.onRefresh(false, 103, false);
                break;
            default:
                break;
        }
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		// Selects the day tab, then schedules message 514, which calls loadRankData with this
		// type.
		currentType = 4;
		runDelayed(514);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The model must exist before super.onCreateView, because that method calls loadData and
		// loadRankData, which use it. loadRankData only sends a request when currentType is 2, 3
		// or 4.
		glamourModel = new WealthRankModel(getActivity(),handler);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
