/*
 * Counterpart for MaleRankModel: a cached male list is posted as 291 straight away, then type 202
 * is requested from owner.offset when the file is stale or missing.
 */
package com.valtetor.peipei.model.rank;

import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.io.File;

class NewMaleCacheLoader implements Runnable {
	
	final MaleRankModel owner;
	
	NewMaleCacheLoader(MaleRankModel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		
		final File cacheFile = CacheFileLocator.getCacheFile(owner.activity, "RankNewMaleGoGirlUserInfoList");
		if (cacheFile != null) {
			
			final UserInfoList list = 
					ExtraProtoCache.loadUserInfoList(owner.activity, "RankNewMaleGoGirlUserInfoList");
			
			MessageSender.sendMessage(owner.handler, 291, 0, 1, list);
			
			if (!CacheFileLocator.isValid(cacheFile, CacheFileLocator.CacheDuration.CONFIG_CACHE_MODEL_SHORT)) {
				owner.loadRankPage(202, owner.offset);
			} else {
				owner.offset = owner.offset - 20;
			}
			
		} else {
			owner.loadRankPage(202, owner.offset);
		}
	}
}
