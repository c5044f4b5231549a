/*
 * Wraps a login callback for paying with the most recent account's userDc. Success passes straight
 * through to the wrapped callback. Failure removes that userDc from AccountCache and starts login
 * again through LoginManager.
 */
package com.fentenix.account;

import android.app.Activity;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 付款时用最近账号的 userDc 登录: 失败则清除该 userDc 并重新登录(此时以新账号登录)
 */
final class AccountRecordLoginTask implements IAccountCallback {
	final LoginManager manager;
	final IAccountCallback callback;
	final Activity activity;

	AccountRecordLoginTask(LoginManager manager, IAccountCallback callback, Activity activity) {
		this.manager = manager;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onCallBack(int resultCode, String resultMsg) {
		if (resultCode == 0) {
			callback.onCallBack(resultCode, resultMsg);
			return;
		}
		// Any nonzero code counts as failure. The second login reports straight to callback, not
		// back through this object, so it is retried only once.
		AccountCache.getInstance().clearByUserDc(activity, manager.userDc);
		manager.login(activity, callback);
	}
}
