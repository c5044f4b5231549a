/*
 * Wraps the "pay_default" preferences file. Reads fall back to the given default or to 0, and each
 * write commits synchronously before returning. putAll stores every map entry as a string in one
 * commit, so a map of integers comes back only through getString, not getInt.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

/**
 * 支付配置存取, 保存在 "pay_default" 中(初始化时清空)
 */
public class PrefsHelper {
	private SharedPreferences prefs;

	public PrefsHelper(Context context) {
		prefs = context.getSharedPreferences("pay_default", 0);
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public void put(String key, int value) {
		putInt(key, value);
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putAll(Map map) {
		SharedPreferences.Editor editor = prefs.edit();
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// String.valueOf turns a null key or value into the text "null".
			editor.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
		}
		editor.commit();
	}
}
