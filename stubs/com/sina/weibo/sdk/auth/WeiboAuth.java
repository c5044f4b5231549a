/*
 * Stand-in for the Sina Weibo SDK, which is not rebuilt here: it has the members the app calls, under their real names.
 * A sign-in completes with the uid, token and profile that a run or a test hands it (signInWith); with none handed Weibo
 * is not installed.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONObject;

public class WeiboAuth {
	/** the account a sign-in completes with, and its users/show profile; null until handed */
	static Bundle account;
	static JSONObject profile;

	/** The next sign-ins complete with this uid and token; the profile answers users/show for the uid. */
	public static void signInWith(String uid, String accessToken, JSONObject userProfile) {
		account = null;
		if (uid != null) {
			account = new Bundle();
			account.putString("uid", uid);
			account.putString("access_token", accessToken);
			account.putString("expires_in", "86400");
		}
		profile = userProfile;
	}

	/** Whether an account was handed: Weibo counts as installed. */
	public static boolean isSignedIn() {
		return account != null;
	}

	/** The profile of uid when it is the account handed, else null. */
	public static JSONObject profileOf(Object uid) {
		return account != null && account.getString("uid").equals(String.valueOf(uid)) ? profile : null;
	}

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}

	public void anthorize(WeiboAuthListener listener) {
		// Answers at once here; the real SDK first opens Weibo's authorisation page.
		if (account == null) {
			listener.onWeiboException(new WeiboException("Weibo is not installed"));
		} else {
			listener.onComplete(new Bundle(account));
		}
	}
}
