/*
 * Runnable, submitted to the executor, that posts cached on-time female results with status -1 and
 * mode 1 when the cache file exists. It then requests a fresh page only if isValid rejects the
 * file for the short duration; with no file it requests at once. The request carries location and
 * the model's current numeric offset.
 */
package com.valtetor.peipei.model.hall;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.cache.ExtraProtoCache;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.io.File;

class OnTimeFemaleCacheLoader implements Runnable {
	
	final OnTimeFemaleModel model;

	OnTimeFemaleCacheLoader(OnTimeFemaleModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		File cacheFile = CacheFileLocator.getCacheFile(model.activity, "HallOnTimeFemaleGoGirlUserInfoList");
		if (cacheFile != null) {
			UserInfoList cachedUserInfos = ExtraProtoCache.loadUserInfoList(model.activity, "HallOnTimeFemaleGoGirlUserInfoList");
			model.dataSource.sendMessage(model.dataSource.obtainMessage(4946, 0xffffffff, 0x01, cachedUserInfos)); // -1表示缓存数据
			if (!CacheFileLocator.isValid(cacheFile, CacheFileLocator.CacheDuration.CONFIG_CACHE_MODEL_SHORT)) {
				model.requestPage(AppConfig.Gender.FEMALE.getValue(), model.offset);
			}
		} else {
			model.requestPage(AppConfig.Gender.FEMALE.getValue(), model.offset);
		}
	}
}
