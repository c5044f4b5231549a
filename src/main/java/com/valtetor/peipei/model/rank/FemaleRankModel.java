/*
 * Female list for rank type 201: onRefresh resets the paging offset and either hands off to
 * NewFemaleCacheLoader or requests a page directly, and onResult reverses each returned page,
 * forwards it to the DataCallback as message 288 and caches refreshed pages under the female key;
 * failures send 289.
 */
package com.valtetor.peipei.model.rank;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.util.Collections;

public class FemaleRankModel extends BaseRankModel {
	
	private boolean refresh = true;
	int offset = -1;
	
	public FemaleRankModel(Activity activity, DataCallback handler) {
		super(activity);
		this.handler = handler;
	}
	
	@Override
	public void onResult(int status, int status_type, int offset, int rankType, UserInfoList list) {
		if (status == 0) {
			// Each success moves the next request back 20: -1, then -21, then -41.
			this.offset = this.offset - 20;
			Collections.reverse(list);
			if (refresh) {
				handler.sendMessage(handler.obtainMessage(288, offset, 1, list));
				
				ExtraProtoCache.saveUserInfoList(activity, "RankNewFemaleGoGirlUserInfoList", list);
			} else {
				handler.sendMessage(handler.obtainMessage(288, offset, 2, list));
			}
		} else {
			handler.sendEmptyMessage(289);
		}
	}
	
	@Override
	public void onRefresh(boolean isRefresh, int rankType, boolean cache) {
		this.refresh = isRefresh;
		if (isRefresh) {
			this.offset = -1;
			
			if (cache) {
				ExecutorHelper.getInstance().execute(new NewFemaleCacheLoader(this));
				return;
			}
		}
		
		loadRankPage(201, this.offset);
	}

}
