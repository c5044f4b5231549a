package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;

/**
 * 设备信息: 存储卡状态, 设备标识与 MAC 地址
 */
public class DeviceInfo {

	public static boolean canUseExternalStorage() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite();
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			Logger.log("DeviceInfo", "getMacAddress()", e.toString());
			return null;
		}
	}
}
