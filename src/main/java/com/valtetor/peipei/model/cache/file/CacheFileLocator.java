package com.valtetor.peipei.model.cache.file;

import android.content.Context;

import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.FileUtils;

import java.io.File;

/**
 * The list caches on disk: one file per module and logged-in user (module name followed by the
 * uid) in the app's cache folder, judged fresh by its age.
 */
public class CacheFileLocator {

	public enum CacheDuration {
		CONFIG_CACHE_MODEL_SHORT(5 * 60 * 1000L);

		private final long millis;

		CacheDuration(long millis) {
			this.millis = millis;
		}
	}

	/** The current user's file for module, or null when nobody is logged in or none is saved. */
	public static File getCacheFile(Context context, String module) {
		UserInfo userInfo = CurrentUserHelper.getCurrentUser(context);
		if (userInfo == null)
			return null;
		// The file name is the module followed by the uid, e.g. module "friends" and uid 1234 give
		// "friends1234".
		File file = new File(context.getCacheDir(), module + userInfo.uid.intValue());
		return file.exists() ? file : null;
	}

	/**
	 * The name is used as given, so a caller must append the uid itself for getCacheFile to find
	 * the file.
	 */
	public static void saveFile(Context context, byte[] data, String name) {
		FileUtils.writeFile(data, new File(context.getCacheDir(), name).getAbsolutePath());
	}

	/**
	 * Fresh while younger than the duration: the short one is 5 * 60 * 1000 = 300000 ms. A
	 * modified time ahead of the clock gives a negative age and counts as fresh.
	 */
	public static boolean isValid(File file, CacheDuration duration) {
		return System.currentTimeMillis() - file.lastModified() < duration.millis;
	}
}
