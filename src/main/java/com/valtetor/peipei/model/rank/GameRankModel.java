/*
 * Game list for rank type 301, with the same flow as the other user-list models: onRefresh resets
 * the offset to -1 and either runs GameCacheLoader or requests the page, and onResult passes
 * reversed pages to the handler as 294, saving refreshed ones to the game cache key; errors go out
 * as 295 through MessageSender.
 */
package com.valtetor.peipei.model.rank;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.util.Collections;

public class GameRankModel extends BaseRankModel {
	
	/**
	 * Set by onRefresh and read later in onResult, so each result is tagged by the kind of request
	 * that last started.
	 */
	private boolean refresh = true;
	int offset = -1;
	
	public GameRankModel(Activity activity, DataCallback handler) {
		super(activity);
		this.handler = handler;
	}
	
	@Override
	public void onResult(int status, int status_type, int offset, int rankType, UserInfoList list) {
		if (status == 0) {
			this.offset = this.offset - 20;
			// The list is reversed in place before it is saved, so the cached copy is already
			// reversed and GameCacheLoader posts it as is.
			Collections.reverse(list);
			if (refresh) {
				handler.sendMessage(handler.obtainMessage(294, offset, 1, list));
				
				ExtraProtoCache.saveUserInfoList(activity, "RankGameGoGirlUserInfoList", list);
			} else {
				handler.sendMessage(handler.obtainMessage(294, offset, 2, list));
			}
		} else {
			MessageSender.sendMessage(handler, 295);
		}
	}
	
	@Override
	public void onRefresh(boolean isRefresh, int rankType, boolean cache) {
		System.out.println("\u8fd9\u91cc\u6ca1\u6709\u6361\u6765\u5417\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\u3001\u3001\u3001\u3001");
		this.refresh = isRefresh;
		if (isRefresh) {
			this.offset = -1;
			
			if (cache) {
				ExecutorHelper.getInstance().execute(new GameCacheLoader(this));
				return;
			}
		}
		
		this.loadRankPage(301, this.offset);
	}

}
