/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which is not rebuilt here: it has the members the app calls, under their real names, and reports to the listener that QQ is not installed.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
	static final String NOT_INSTALLED = "QQ is not installed";

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		listener.onError(new UiError(-1, NOT_INSTALLED, null));
		return -1;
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
