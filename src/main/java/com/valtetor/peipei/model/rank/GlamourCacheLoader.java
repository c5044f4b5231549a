/*
 * Cache-first refresh for GlamourRankModel2, parameterized by rank type: it loads the list stored
 * under the owner's key for that type, posts it with the matching event (257, 260 or 263), and
 * then either requests a fresh page if the file is stale or just advances owner.offset by one
 * page.
 */
package com.valtetor.peipei.model.rank;

import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.io.File;

class GlamourCacheLoader implements Runnable {
	
	final GlamourRankModel2 owner;
	final int rankType;
	
	GlamourCacheLoader(GlamourRankModel2 owner, int rankType) {
		this.owner = owner;
		this.rankType = rankType;
	}
	
	@Override
	public void run() {
		
		final String cacheKey = owner.cacheKeyFor(rankType);
		final File cacheFile = CacheFileLocator.getCacheFile(owner.activity, cacheKey);
		if (cacheFile != null) {
			final UserInfoList list = ExtraProtoCache.loadUserInfoList(owner.activity, cacheKey);
			// Any rank type other than 1, 2 or 3 reads the total key but posts nothing; the
			// staleness check below still runs.
			if (rankType == 1) {
				MessageSender.sendMessage(owner.handler, 257, 0, 1, list);
			} else if (rankType == 2) {
				MessageSender.sendMessage(owner.handler, 260, 0, 1, list);
			} else if (rankType == 3) {
				MessageSender.sendMessage(owner.handler, 263, 0, 1, list);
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
