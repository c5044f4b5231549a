/*
 * Background half of FemaleRankModel's cached refresh: it posts any saved female list as 288 with
 * arg1 0, then requests type 201 from owner.offset only if the file has passed the short cache
 * duration.
 */
package com.valtetor.peipei.model.rank;

import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.io.File;

class NewFemaleCacheLoader implements Runnable {
	
	final FemaleRankModel owner;
	
	NewFemaleCacheLoader(FemaleRankModel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		
		final File cacheFile = CacheFileLocator.getCacheFile(owner.activity, "RankNewFemaleGoGirlUserInfoList");
		if (cacheFile != null) {
			
			final UserInfoList list = 
					ExtraProtoCache.loadUserInfoList(owner.activity, "RankNewFemaleGoGirlUserInfoList");
			
			MessageSender.sendMessage(owner.handler, 288, 0, 1, list);
			
			if (!CacheFileLocator.isValid(cacheFile, CacheFileLocator.CacheDuration.CONFIG_CACHE_MODEL_SHORT)) {
				owner.loadRankPage(201, owner.offset);
			} else {
				// A valid cache counts as the first page, so the next load-more asks for -21
				// instead of -1.
				owner.offset = owner.offset - 20;
			}
			
		} else {
			owner.loadRankPage(201, owner.offset);
		}
	}
}
