/*
 * Cache-first refresh for HaremRankModel on group lists rather than user lists: an existing cache
 * file is read as a GroupInfoList and posted as 297 with arg1 0 and arg2 1, then sendListRequest
 * fetches 20 entries from owner.offset unless the cache is still within the short duration, in
 * which case the offset just steps down 20.
 */
package com.valtetor.peipei.model.rank;

import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.net.protocol.GroupInfoList;

import java.io.File;

class HaremCacheLoader implements Runnable {
	
	final HaremRankModel owner;
	
	HaremCacheLoader(HaremRankModel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		
		final File cacheFile = CacheFileLocator.getCacheFile(owner.activity, "RankGameHaremGroupInfoList");
		if (cacheFile != null) {
			
			final GroupInfoList list = 
					ExtraProtoCache.loadGroupInfoList(owner.activity, "RankGameHaremGroupInfoList");
			
			MessageSender.sendMessage(owner.handler, 297, 0, 1, list);
			
			if (!CacheFileLocator.isValid(cacheFile, CacheFileLocator.CacheDuration.CONFIG_CACHE_MODEL_SHORT)) {
				owner.dataModel.sendListRequest(owner.activity, owner.offset, 20, owner);
			} else {
				owner.offset = owner.offset - 20;
			}
			
		} else {
			owner.dataModel.sendListRequest(owner.activity, owner.offset, 20, owner);
		}
	}
}
