/*
 * Stand-in for the Sina Weibo SDK, which is not rebuilt here: it has the members the app calls, under their real names; Weibo is
 * installed only while an account is handed to WeiboAuth.signInWith, and sharing to Weibo fails.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

import com.sina.weibo.sdk.auth.WeiboAuth;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean isWeiboAppInstalled() {
				// Follows signInWith here; the real SDK checks the device.
				return WeiboAuth.isSignedIn();
			}

			@Override
			public boolean isWeiboAppSupportAPI() {
				return false;
			}

			@Override
			public int getWeiboAppSupportAPI() {
				return -1;
			}

			@Override
			public boolean registerApp() {
				return false;
			}

			@Override
			public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
			}

			@Override
			public boolean sendRequest(BaseRequest request) {
				return false;
			}
		};
	}
}
