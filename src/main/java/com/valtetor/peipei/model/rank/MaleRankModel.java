/*
 * Male list for rank type 202: onRefresh clears the offset and either delegates to
 * NewMaleCacheLoader or calls loadRankPage, and onResult posts each reversed page as 291, caching
 * refreshed pages under the male key, or sends 292 on error.
 */
package com.valtetor.peipei.model.rank;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.util.Collections;

public class MaleRankModel extends BaseRankModel {
	
	private boolean refresh = true;
	int offset = -1;
	
	public MaleRankModel(Activity activity, DataCallback handler) {
		super(activity);
		this.handler = handler;
	}
	
	@Override
	public void onResult(int status, int status_type, int offset, int rankType, UserInfoList list) {
		if (status == 0) {
			this.offset = this.offset - 20;
			Collections.reverse(list);
			if (refresh) {
				// arg1 carries the offset echoed by the reply, not the field; arg2 is 1 after a
				// refresh and 2 for pages fetched while refresh is false.
				handler.sendMessage(handler.obtainMessage(291, offset, 1, list));
				
				ExtraProtoCache.saveUserInfoList(activity, "RankNewMaleGoGirlUserInfoList", list);
			} else {
				handler.sendMessage(handler.obtainMessage(291, offset, 2, list));
			}
		} else {
			handler.sendEmptyMessage(292);
		}
	}
	
	@Override
	public void onRefresh(boolean isRefresh, int rankType, boolean cache) {
		this.refresh = isRefresh;
		if (isRefresh) {
			this.offset = -1;
			
			if (cache) {
				ExecutorHelper.getInstance().execute(new NewMaleCacheLoader(this));
				return;
			}
		}
		
		loadRankPage(202, this.offset);
	}

}
