/*
 * Harem group ranking, which skips loadRankPage and calls sendListRequest without a rank type,
 * receiving GroupInfoList replies in its own onResult; pages are reversed, sent through
 * MessageSender as 297 and, on refresh, cached, with 304 sent on failure.
 */
package com.valtetor.peipei.model.rank;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.model.request.FollowRequest;

import java.util.Collections;

public class HaremRankModel extends BaseRankModel implements FollowRequest.FollowListener {
	
	private boolean refresh = true;
	int offset = -1;
	
	public HaremRankModel(Activity activity, DataCallback handler) {
		super(activity);
		this.handler = handler;
	}
	
	@Override
	public void onResult(int status, GroupInfoList list, int offset, int rankType) {
		if (status == 0) {
			this.offset = this.offset - 20;
			Collections.reverse(list);
			if (refresh) {
				MessageSender.sendMessage(handler, 297, offset, 1, list);
				
				ExtraProtoCache.saveGroupInfoList(activity, "RankGameHaremGroupInfoList", list);
			} else {
				MessageSender.sendMessage(handler, 297, offset, 2, list);
			}
		} else {
			MessageSender.sendMessage(handler, 304);
		}
	}
	
	@Override
	public void onRefresh(boolean isRefresh, int rankType, boolean cache) {
		this.refresh = isRefresh;
		if (isRefresh) {
			// Reset before the cache loader runs, since the loader reads the offset for its
			// request.
			this.offset = -1;
			
			if (cache) {
				ExecutorHelper.getInstance().execute(new HaremCacheLoader(this));
				return;
			}
		}
		
		dataModel.sendListRequest(activity, this.offset, 20, this);
	}

}
