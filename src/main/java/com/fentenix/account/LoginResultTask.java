/*
 * On success, closes and releases the login dialog, stores extra as manager.userDc, then lets the
 * parent dismiss progress and call back. On failure only the progress goes away and the callback
 * is not called.
 */
package com.fentenix.account;

import android.app.Activity;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 登录框提交后的任务: 成功时关闭登录框并回调; 失败时登录框保留,
 * 用缓存的 userDc 自动登录失败则清除该 userDc
 */
final class LoginResultTask extends LoginProgressTask {
	final boolean isAutoUserDC;

	LoginResultTask(LoginManager manager, Activity activity, String message, IAccountCallback callback, boolean isAutoUserDC) {
		super(manager, activity, message, callback);
		this.isAutoUserDC = isAutoUserDC;
	}

	@Override
	public void onResult(int resultCode, String name, String extra) {
		if (resultCode != 0) {
			dismissProgress();
			if (isAutoUserDC) {
				// This is TasksManager's userDc, the value sent with a type 2 request, not
				// manager.userDc.
				AccountCache.getInstance().clearByUserDc(activity, TasksManager.getInstance().userDc);
			}
			return;
		}
		manager.mLoginDialog.close();
		manager.mLoginDialog.release();
		manager.userDc = extra;
		super.onResult(resultCode, name, extra);
	}
}
