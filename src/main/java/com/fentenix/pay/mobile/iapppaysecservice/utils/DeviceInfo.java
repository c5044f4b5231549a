/*
 * Stateless helpers that read device and network facts through Android system services. Its one
 * write, savePushData, stores a string in the pay_push preferences under push_data. The IMSI and
 * MAC lookups log any exception and return null.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息: 存储卡状态, 网络, 设备标识, IMSI 与 MAC 地址
 */
public class DeviceInfo {

	public static boolean canUseExternalStorage() {
		// Both conditions are needed: a card mounted read-only passes no check, and a mounted card
		// must also be writable.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite();
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getImsi(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			Logger.log("DeviceInfo", "getImsi()", e.toString());
			return null;
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the info is null, which is reported as false.
		return info != null && info.isConnected();
	}

	/**
	 * 保存支付结果推送的内容, 供应用读取
	 */
	public static void savePushData(Context context, String data) {
		// Mode 0 keeps the file private to the app. commit writes synchronously and replaces any
		// earlier push data.
		context.getSharedPreferences("pay_push", 0).edit().putString("push_data", data).commit();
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
