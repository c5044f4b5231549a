/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which is not rebuilt here: it has the members the app calls, under their real names.
 * A sign-in completes with the open id, token and profile that a run or a test hands it (signInWith); with none handed it reports
 * that QQ is not installed.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	static final String NOT_INSTALLED = "QQ is not installed";
	/** the account a sign-in completes with, and its profile; null until handed */
	static JSONObject account;
	static JSONObject profile;

	/** The next sign-ins complete with this open id and token; the profile answers the user-info call. */
	public static void signInWith(String openId, String accessToken, JSONObject userProfile) {
		try {
			account = openId == null ? null : new JSONObject().put("openid", openId).put("access_token", accessToken);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		profile = userProfile;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		// Answers the listener at once; the real SDK opens QQ and answers through
		// onActivityResult.
		if (account == null) {
			listener.onError(new UiError(-1, NOT_INSTALLED, null));
			return -1;
		}
		listener.onComplete(account);
		return 0;
	}

	/** The profile of the account token signed in, null when none is. */
	public static JSONObject profileOf(QQToken token) {
		return token.openId == null ? null : profile;
	}

	public QQToken getQQToken() {
		return new QQToken(account == null ? null : account.optString("openid"));
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		listener.onError(new UiError(-1, NOT_INSTALLED, null));
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		listener.onError(new UiError(-1, NOT_INSTALLED, null));
	}

	/** Nothing was started, so no result is the SDK's. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
