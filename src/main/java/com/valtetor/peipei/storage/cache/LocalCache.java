package com.valtetor.peipei.storage.cache;

import com.nostra13.universalimageloader.core.ImageLoader;

/** The pictures kept on the device: the image loader's memory and disk caches. */
public class LocalCache {

	/**
	 * Empties the shared loader's in-memory cache and its on-disk cache.
	 */
	public static void clear() {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
	}
}
