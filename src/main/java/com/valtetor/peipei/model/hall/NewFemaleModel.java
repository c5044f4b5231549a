/*
 * Pages the newest-female list without location, using a uid cursor. Each successful reply sets
 * the cursor to one below the last uid returned, and a refresh resets it to the starting value.
 * onRefresh picks between the cache loader and a direct request, while onStatusResult posts the
 * list and caches it only on a refresh.
 */
package com.valtetor.peipei.model.hall;

import android.app.Activity;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.network.ExecutorHelper;

public class NewFemaleModel extends BaseUserListModel {

	private boolean refresh = true;
	/**
	 * Starting cursor for a refresh, 2100000000, which lies just under Integer.MAX_VALUE.
	 */
	int nextOffset = 2100000000;
	
	public NewFemaleModel(Activity activity, DataCallback dataSource) {
		super(activity);
		this.dataSource = dataSource;
	}

	@Override
	public void onStatusResult(int status, int resultStatus, UserInfoList userInfos) {
		
		if (status == 0) {
			
			// 从返回的值中取得最后一个uid
			if (userInfos != null && !userInfos.isEmpty()) {
				// For example, if the last user has uid 5000, the next request starts at 4999. A
				// null or empty list keeps the previous cursor.
				nextOffset = ((UserInfo) userInfos.get(userInfos.size() - 1)).uid.intValue() - 1;
			}
			
			if (refresh) {
				// Mode 1 marks a refresh; only these lists overwrite the cache file.
				dataSource.sendMessage(dataSource.obtainMessage(4950, resultStatus, 0x01, userInfos));
				ExtraProtoCache.saveUserInfoList(activity, "HallNewFemaleGoGirlUserInfoList", userInfos);
			} else {
				dataSource.sendMessage(dataSource.obtainMessage(4950, resultStatus, 0x02, userInfos));
			}
		} else {
			// A non-zero status posts only the failure code.
			dataSource.sendEmptyMessage(4951);
		}
	}

	@Override
	public void onRefresh(boolean cachedData, boolean refresh) {
		this.refresh = refresh;
		if (refresh) {
			nextOffset = 2100000000;
		}
		
		if (cachedData) {
			ExecutorHelper.getInstance().execute(new NewFemaleCacheLoader(this));
		} else {
			requestPageWithoutLocation(AppConfig.Gender.FEMALE.getValue(), nextOffset);
		}
	}
}
