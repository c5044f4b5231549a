/*
 * Pages the nearby-male list through the setting request, which carries location and a cursor
 * pair. onRefresh resets or keeps the cursor and chooses between the cache loader and a direct
 * request. onResult stores the returned cursor and posts the list, saving it to the cache only on
 * a refresh.
 */
package com.valtetor.peipei.model.hall;

import android.app.Activity;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.network.ExecutorHelper;

public class NearMaleModel extends BaseUserListModel {
	
	/**
	 * Written by onRefresh and read by onResult to tag a reply as refresh or load-more.
	 */
	private boolean refresh = true;
	/**
	 * Cursor pair for the next request, package-private so NearMaleCacheLoader can read it.
	 */
	int nextOffset = 0x00;
  	int nextValue = 0x00;

	public NearMaleModel(Activity activity, DataCallback dataSource) {
		super(activity);
		this.dataSource = dataSource;
	}

	@Override
	public void onResult(int retCode, int status, int action, int retryTimes, UserInfoList userInfoList) {
		
		if (retCode == 0) {
			
			// action becomes the next offset and retryTimes the next value; for example, action 24
			// and retryTimes 0 give offset 24 and value 0.
			nextOffset = action;
			nextValue = retryTimes;
			// A retryTimes of -1 overrides the status with 1.
			if (retryTimes == 0xffffffff)
				status = 0x01;
			
			if (refresh) {
				// The second int is 1 for a refresh and 2 for load-more; only refreshed lists
				// replace the cache.
				dataSource.sendMessage(dataSource.obtainMessage(4961, status, 0x01, userInfoList));
				ExtraProtoCache.saveUserInfoList(activity, "HallNearMaleGoGirlUserInfoList", userInfoList);
			} else {
				dataSource.sendMessage(dataSource.obtainMessage(4961, status, 0x02, userInfoList));
			}
		} else {
			// A failed reply sends only the failure code and keeps the old cursor.
			dataSource.sendEmptyMessage(4962);
		}
	}

	@Override
	public void onRefresh(boolean cachedData, boolean refresh) {
		this.refresh = refresh;
		if (refresh) {
			nextOffset = 0x00;
			nextValue = 0x00;
		}
		
		if (cachedData) {
			ExecutorHelper.getInstance().execute(new NearMaleCacheLoader(this));
		} else {
			requestPageWithOffset(AppConfig.Gender.MALE.getValue(), nextOffset, nextValue);
		}
	}
}
