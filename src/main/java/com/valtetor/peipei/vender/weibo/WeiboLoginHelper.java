/*
 * Stores the uid, the token string and the expiry time of a Weibo OAuth2 token under one key each
 * in one named SharedPreferences file. A null context or null token makes the call return without
 * writing anything.
 */
package com.valtetor.peipei.vender.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token of the last sign-in in the app's preferences.
 */
public class WeiboLoginHelper {
	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	public static void saveAccessToken(Context context, Oauth2AccessToken token) {
		if (context == null || token == null) {
			return;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND).edit();
		editor.putString("uid", token.getUid());
		editor.putString("access_token", token.getToken());
		editor.putLong("expires_in", token.getExpiresTime());
		// commit writes to storage before it returns.
		editor.commit();
	}
}
