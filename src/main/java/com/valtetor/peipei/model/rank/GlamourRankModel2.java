/*
 * Glamour ranking over three rank types that share one offset and one refresh flag: onRefresh
 * starts from offset -1 through GlamourCacheLoader or a direct request, and onResult picks both
 * the event and the cache key from the rank type in the reply.
 */
package com.valtetor.peipei.model.rank;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.util.Collections;

public class GlamourRankModel2 extends BaseRankModel {
	
	private boolean refresh = true;
	int offset = -1;
	
	public GlamourRankModel2(Activity activity, DataCallback handler) {
		super(activity);
		this.handler = handler;
	}
	
	/**
	 * Types 1 and 2 get their own keys; every other value, including 3, falls through to the total
	 * key.
	 */
	final String cacheKeyFor(int rankType) {
		return
			(rankType == 1 ? "RankGlamourDayGoGirlUserInfoList":
			 rankType == 2 ? "RankGlamourWeekGoGirlUserInfoList":
							 "RankGlamourTotalGoGirlUserInfoList");
	}
	
	@Override
	public void onResult(int status, int status_type, int offset, int rankType, UserInfoList list) {
		
		// Same fall-through: anything but 1 or 2 reports as 263, while failure uses 258 for every
		// type.
		final int event = rankType == 1? 257:
						  rankType == 2? 260:
							  	 		 263;
		if (status == 0) {
			this.offset = this.offset - 20;
			Collections.reverse(list);
			if (refresh) {
				handler.sendMessage(handler.obtainMessage(event, offset, 1, list));
				
				ExtraProtoCache.saveUserInfoList(activity, cacheKeyFor(rankType), list);
			} else {
				handler.sendMessage(handler.obtainMessage(event, offset, 2, list));
			}
		} else {
			handler.sendEmptyMessage(258);
		}
	}
	
	@Override
	public void onRefresh(boolean isRefresh, int rankType, boolean cache) {
		this.refresh = isRefresh;
		if (isRefresh) {
			this.offset = -1;
			
			if (cache) {
				ExecutorHelper.getInstance().execute(new GlamourCacheLoader(this, rankType));
				return;
			}
		}
		
		loadRankPage(rankType, offset);
	}

}
