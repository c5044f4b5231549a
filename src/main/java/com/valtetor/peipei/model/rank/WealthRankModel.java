/*
 * Wealth ranking across three rank types that share one offset and one refresh flag: onRefresh
 * resets to -1 and defers to WealthCacheLoader when cache is allowed, otherwise it requests the
 * page, and onResult posts reversed pages with a per-type event and caches refreshed ones under
 * the per-type key, sending 273 on any failure.
 */
package com.valtetor.peipei.model.rank;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.util.Collections;

public class WealthRankModel extends BaseRankModel {
	
	private boolean refresh = true;
	int offset = -1;
	
	public WealthRankModel(Activity activity, DataCallback handler) {
		super(activity);
		this.handler = handler;
	}
	
	/**
	 * Only 101 and 102 get distinct keys; any other value maps to the total key.
	 */
	final String cacheKeyFor(int rankType) {
		return
			(rankType == 101 ? "RankWealthDayGoGirlUserInfoList":
			 rankType == 102 ? "RankWealthWeekGoGirlUserInfoList":
						   "RankWealthTotalGoGirlUserInfoList");
	}
	
	@Override
	public void onResult(int status, int status_type, int offset, int rankType, UserInfoList list) {
		
		// Mirrors cacheKeyFor, so type 103 or any unknown type reports as 278.
		final int event = rankType == 101? 272:
						  rankType == 102? 275:
						  				   278;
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
			handler.sendEmptyMessage(273);
		}
	}
	
	@Override
	public void onRefresh(boolean isRefresh, int rankType, boolean cache) {
		this.refresh = isRefresh;
		if (isRefresh) {
			this.offset = -1;
			
			if (cache) {
				ExecutorHelper.getInstance().execute(new WealthCacheLoader(this, rankType));
				return;
			}
		}
		
		loadRankPage(rankType, offset);
	}

}
