package com.valtetor.peipei.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept in SharedPreferences, app-wide or under a name (usually a user id).
 * Setters take the value first, then the key.
 */
public class PreferenceStore {

	private final SharedPreferences preferences;

	private PreferenceStore(Context context, String name) {
		// The file name is "peipei" plus the suffix. getInstance(context) opens "peipei", and
		// getInstance(context, "42") opens "peipei_42".
		preferences = context.getSharedPreferences("peipei" + name, Context.MODE_PRIVATE);
	}

	public static PreferenceStore getInstance(Context context) {
		return new PreferenceStore(context, "");
	}

	public static PreferenceStore getInstance(Context context, String name) {
		return new PreferenceStore(context, "_" + name);
	}

	/**
	 * A missing key reads as 0.
	 */
	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public long getLong(String key) {
		return preferences.getLong(key, 0L);
	}

	public String getString(String key) {
		return preferences.getString(key, null);
	}

	/** The remark the user gave another user (a "<uid>_remark" store is keyed by the other's uid). */
	public String getRemark(int uid) {
		// The key is the uid as decimal text, so uid 1001 reads key "1001". Returns null when no
		// remark is stored.
		return getString(uid + "");
	}

	public void putInt(int value, String key) {
		// apply updates the in-memory value at once and writes the file in the background.
		preferences.edit().putInt(key, value).apply();
	}

	public void putLong(long value, String key) {
		preferences.edit().putLong(key, value).apply();
	}

	public void putBoolean(boolean value, String key) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public void putString(String value, String key) {
		preferences.edit().putString(key, value).apply();
	}

	public void remove(String key) {
		preferences.edit().remove(key).apply();
	}
}
