/*
 * Sends debug and error lines to Android's log under the caller's tag, and with logException also
 * a stack trace.
 */
package com.valtetor.peipei.util;

import android.util.Log;

public class LogUtil {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}

	public static void logException(String tag, String message, Throwable t) {
		Log.e(tag, message, t);
	}
}
