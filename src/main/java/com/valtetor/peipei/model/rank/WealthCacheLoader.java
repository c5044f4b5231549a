/*
 * Cache-first refresh for WealthRankModel over rank types 101, 102 and 103: the cached list for
 * the type's key is posted with event 272, 275 or 278, then either a new page is requested when
 * the file is stale or owner.offset drops by 20 to skip past the cached page.
 */
package com.valtetor.peipei.model.rank;

import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.io.File;

class WealthCacheLoader implements Runnable {
	
	final WealthRankModel owner;
	final int rankType;
	
	WealthCacheLoader(WealthRankModel owner, int rankType) {
		this.owner = owner;
		this.rankType = rankType;
	}
	
	@Override
	public void run() {
		
		final String cacheKey = owner.cacheKeyFor(rankType);
		final File cacheFile = CacheFileLocator.getCacheFile(owner.activity, cacheKey);
		if (cacheFile != null) {
			final UserInfoList list = ExtraProtoCache.loadUserInfoList(owner.activity, cacheKey);
			// Types outside 101 to 103 read the total key but send no message.
			if (rankType == 101) {
				MessageSender.sendMessage(owner.handler, 272, 0, 1, list);
			} else if (rankType == 102) {
				MessageSender.sendMessage(owner.handler, 275, 0, 1, list);
			} else if (rankType == 103) {
				MessageSender.sendMessage(owner.handler, 278, 0, 1, list);
			}
			
			if (!CacheFileLocator.isValid(cacheFile, CacheFileLocator.CacheDuration.CONFIG_CACHE_MODEL_SHORT)) {
				owner.loadRankPage(rankType, owner.offset);
			} else {
				owner.offset = owner.offset - 20;
			}
			
		} else {
			owner.loadRankPage(rankType, owner.offset);
		}
	}
}
