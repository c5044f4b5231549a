/*
 * Stand-in for the Sina Weibo SDK, which is not rebuilt here: it has the members the app calls, under their real names.
 * A request for the profile of the account handed to WeiboAuth.signInWith answers with that profile, on the main thread
 * after the caller's turn, as the SDK's task does; any other request fails.
 */
package com.sina.weibo.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONObject;

public class AsyncWeiboRunner {

	public static void request(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
		if (listener == null) {
			return;
		}
		JSONObject profile = url.endsWith("/users/show.json") ? WeiboAuth.profileOf(params.get("uid")) : null;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (profile == null) {
				listener.onWeiboException(new WeiboException("Weibo is not available"));
			} else {
				listener.onComplete(profile.toString());
			}
		});
	}
}
