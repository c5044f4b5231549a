/*
 * Lazily created shared object whose init hands the activity to ResourceLoader.init. It keeps no
 * state of its own, so repeated init calls simply repeat that call.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;

/**
 * 支付界面启动时的初始化
 */
public class SdkInitializer {
	private static SdkInitializer instance;

	public static synchronized SdkInitializer getInstance() {
		if (instance == null) {
			instance = new SdkInitializer();
		}
		return instance;
	}

	public void init(Activity activity) {
		ResourceLoader.init(activity);
	}
}
