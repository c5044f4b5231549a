/*
 * Thin wrapper over Android Log: info level with the fixed tag, or with a caller's tag and a
 * method prefix, and debug level with the fixed tag.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {
	private static final String TAG = "fentenix";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void log(String tag, String method, String msg) {
		Log.i(tag, method + " " + msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}
}
