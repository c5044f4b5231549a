/*
 * Keeps the activity of an app-mode login beside the ExCallbackAdapter forwarding, which attaches
 * manager.userDc only to a successful result.
 */
package com.fentenix.account;

import android.app.Activity;

import com.fentenix.mpay.ifmgr.IAccountExCallback;

/**
 * 应用登录(LoginMode.APP)的结果, 转给宿主应用
 */
final class AppLoginCallback extends ExCallbackAdapter {
	final Activity activity;

	AppLoginCallback(LoginManager manager, Activity activity, IAccountExCallback exCallback) {
		super(manager, exCallback);
		this.activity = activity;
	}
}
