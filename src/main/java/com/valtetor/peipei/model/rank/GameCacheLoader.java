/*
 * Runs on the executor when GameRankModel refreshes with cache allowed: if a cached game list
 * exists it is posted as message 294 at once, then a fresh page for type 301 is requested only
 * when the cache is older than the short duration; a cache that is still valid instead advances
 * the offset as if a page had loaded.
 */
package com.valtetor.peipei.model.rank;

import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.io.File;

class GameCacheLoader implements Runnable {
	
	final GameRankModel owner;
	
	GameCacheLoader(GameRankModel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		
		final File cacheFile = CacheFileLocator.getCacheFile(owner.activity, "RankGameGoGirlUserInfoList");
		if (cacheFile != null) {
			
			final UserInfoList list = 
					ExtraProtoCache.loadUserInfoList(owner.activity, "RankGameGoGirlUserInfoList");
			
			MessageSender.sendMessage(owner.handler, 294, 0, 1, list);
			
			if (!CacheFileLocator.isValid(cacheFile, CacheFileLocator.CacheDuration.CONFIG_CACHE_MODEL_SHORT)) {
				owner.loadRankPage(301, owner.offset);
			} else {
				owner.offset = owner.offset - 20;
			}
			
		} else {
			owner.loadRankPage(301, owner.offset);
		}
	}
}
