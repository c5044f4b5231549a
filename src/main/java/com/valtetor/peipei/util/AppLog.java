package com.valtetor.peipei.util;

import android.util.Log;

/**
 * The app's debug log.
 */
public class AppLog {

	public static void d(String tag, String message) {
		// Goes to logcat at debug level, with tag and message unchanged.
		Log.d(tag, message);
	}
}
