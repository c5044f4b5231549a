/*
 * Fills a world rank list from one GlamourRankModel2, keyed by a currentType of 4, 3 or 2. The
 * model is created in onCreateView. onActivityCreated then sets type 4 and schedules code 513,
 * which onMessage handles by running loadData for the first fetch. Result codes 257, 260 and 263
 * go to the inherited onRankDataLoaded, and only 257 is flagged as initial.
 */
package com.valtetor.peipei.activity.main.rank;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.rank.GlamourRankModel2;
import com.valtetor.peipei.net.protocol.UserInfoList;

public class RankWorldFragment extends RankGlamourBaseFragment {

	private GlamourRankModel2 rankModel;

	@Override
	protected void loadData() {		
		// Each type maps to an adapter rank type and a model argument: 4 gives 0 and 1, 3 gives 1
		// and 2, 2 gives 2 and 3. For example, type 3 sets rank type 1 and refreshes with 2.
		if (currentType == 4) {
			adapter.setRankType(0);
			rankModel.onRefresh(true, 1, true);
		} else if (currentType == 3) {
			adapter.setRankType(1);
			rankModel.onRefresh(true, 2, true);
		} else if (currentType == 2) {
			adapter.setRankType(2);
			rankModel.onRefresh(true, 3, true);
		}
	}

	@Override
	public void onMessage(Message msg) {
		listView.onRefreshComplete();
		super.onMessage(msg);
		switch (msg.what) {
     	case 257:
     	{
     		final boolean isInited = true;
     		final UserInfoList list = (UserInfoList) msg.obj;
     		onRankDataLoaded(isInited, msg.arg1, msg.arg2, false, list);
     		break;
     	}
     	case 260:     		
     	case 263:
     	{
     		final boolean isInited = false;
     		final UserInfoList list = (UserInfoList) msg.obj;
     		onRankDataLoaded(isInited, msg.arg1, msg.arg2, false, list);
     		break;
     	}
		case 513:
			this.loadData();
			break;
		default:
			break;
		}
	}
	
	@Override
	public synchronized void loadPage(int type) {
		switch (type) {
		case 2:
			adapter.setRankType(2);
			rankModel.onRefresh(true, 3, false);
			break;
		case 3:
			adapter.setRankType(1);
			rankModel.onRefresh(true, 2, false);
			break;
		case 4:
			adapter.setRankType(0);
			rankModel.onRefresh(true, 1,false);
			break;
		}
	}
	
	@Override
	public synchronized void loadMore(int type) {
		// loadMore leaves the adapter's rank type as loadPage or loadData last set it.
		switch (type) {
		case 2:
			rankModel.onRefresh(false, 3, false);
			break;
		case 3:
			rankModel.onRefresh(false, 2, false);
			break;
		case 4:
			rankModel.onRefresh(false, 1,false);
			break;
		}	
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		topLevelHeadImage.setImageResource(R.drawable.rank_img_girl1_1);
		secondLevelHeadImage.setImageResource(R.drawable.rank_img_girl2_2);
		thirdLevelHeadImage.setImageResource(R.drawable.rank_img_girl3_3);

		// This is assigned after super, so the page starts on type 4 even when saved state held
		// another type.
		this.currentType = 4;
		this.runDelayed(513);		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The model is created before super builds the view, so it exists before the 513 message
		// or any pull reaches it.
		rankModel = new GlamourRankModel2(getActivity(), handler);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
