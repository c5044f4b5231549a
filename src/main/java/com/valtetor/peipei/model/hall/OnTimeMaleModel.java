/*
 * Pages the on-time male list by plain numeric offset through the located query request. onRefresh
 * resets or keeps the offset and chooses between the cache loader and a direct request.
 * onPairObjectReceived advances the offset and posts the list, caching it only on a refresh.
 */
package com.valtetor.peipei.model.hall;

import android.app.Activity;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.network.ExecutorHelper;

public class OnTimeMaleModel extends BaseUserListModel {

	private boolean refresh = true;
	/**
	 * Numeric page offset, package-private so OnTimeMaleCacheLoader can read it.
	 */
	int offset = 0x00;
	
	public OnTimeMaleModel(Activity activity, DataCallback dataSource) {
		super(activity);
		this.dataSource = dataSource;
	}

	@Override
	public void onPairObjectReceived(int status, int resultStatus, UserInfoList userInfos) {
		
		if (status == 0) {
			
			// The offset steps by the fixed page size of 24 on every success, so a refresh
			// followed by one reply leaves it at 24.
			offset += 24;
			
			if (refresh) {
				// Mode 1 marks a refresh; only these lists overwrite the cache file.
				dataSource.sendMessage(dataSource.obtainMessage(4944, resultStatus, 0x01, userInfos));
				ExtraProtoCache.saveUserInfoList(activity, "HallOnTimeMaleGoGirlUserInfoList", userInfos);
			} else {
				dataSource.sendMessage(dataSource.obtainMessage(4944, resultStatus, 0x02, userInfos));
			}
		} else {
			// A failed reply posts only the failure code and keeps the offset.
			dataSource.sendEmptyMessage(4945);
		}
	}

	@Override
	public void onRefresh(boolean cachedData, boolean refresh) {
		this.refresh = refresh;
		if (refresh) {
			offset = 0x00;
		}
		
		if (cachedData) {
			ExecutorHelper.getInstance().execute(new OnTimeMaleCacheLoader(this));
		} else {
			requestPage(AppConfig.Gender.MALE.getValue(), offset);
		}
	}
}
