/*
 * Stand-in for the QQ open SDK's user-info call (com.tencent.connect), which is not rebuilt here: it answers with the profile handed
 * to Tencent.signInWith for the account signed in, or with an error when there is none.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		// Answers at once; the SDK fetches first.
		JSONObject profile = Tencent.profileOf(token);
		if (profile == null) {
			listener.onError(new UiError(-1, "not signed in to QQ", null));
		} else {
			listener.onComplete(profile);
		}
	}
}
