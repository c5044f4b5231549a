/*
 * Supplies the device token for pricing requests, the Android secure ID read through DeviceInfo.
 * One lazily created instance is shared.
 */
package com.fentenix.b;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceInfo;

/**
 * 设备标识(批价请求中的 deviceToken)
 */
public class DeviceTokenProvider {
	private static DeviceTokenProvider instance;

	public static synchronized DeviceTokenProvider getInstance() {
		if (instance == null) {
			instance = new DeviceTokenProvider();
		}
		return instance;
	}

	public String getToken(Activity activity) {
		return DeviceInfo.getDeviceId(activity);
	}
}
