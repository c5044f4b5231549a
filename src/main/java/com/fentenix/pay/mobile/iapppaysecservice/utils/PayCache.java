/*
 * Holds one shared set of key and init values, filled through the setters and read back through
 * getKey. saveTo copies all five fields into the "pay_cache" preferences with a synchronous
 * commit. clearMemory resets the fields to zero or null, and clearStorage wipes that preferences
 * file. The two clears are independent, so a caller resetting both must call each.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 初始化得到的密钥与初始化信息, 内存中一份, 本地 "pay_cache" 中一份
 */
public class PayCache {
	/**
	 * Created lazily by the synchronized getInstance, so concurrent first calls still share one
	 * object.
	 */
	private static PayCache instance;
	private int keyVersion;
	private String key;
	private int keyIndex;
	private String initInfo;
	private String extraInfo;

	public static synchronized PayCache getInstance() {
		if (instance == null) {
			instance = new PayCache();
		}
		return instance;
	}

	public void clearMemory() {
		keyVersion = 0;
		key = null;
		keyIndex = 0;
		initInfo = null;
		extraInfo = null;
	}

	public void clearStorage(Context context) {
		context.getSharedPreferences("pay_cache", 0).edit().clear().commit();
	}

	public void saveTo(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("pay_cache", 0).edit();
		editor.putInt("key_version", keyVersion);
		editor.putString("key", key);
		editor.putInt("key_index", keyIndex);
		editor.putString("init_info", initInfo);
		editor.putString("extra_info", extraInfo);
		editor.commit();
	}

	public String getKey() {
		return key;
	}

	public void setKeyVersion(int keyVersion) {
		this.keyVersion = keyVersion;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setKeyIndex(int keyIndex) {
		this.keyIndex = keyIndex;
	}

	public void setInitInfo(String initInfo) {
		this.initInfo = initInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
}
