/*
 * Mirrors LoginResultTask for registration. Success closes and releases the register dialog, keeps
 * extra as manager.userDc and forwards. Failure only dismisses progress and skips the callback,
 * leaving the form open.
 */
package com.fentenix.account;

import android.app.Activity;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 注册任务: 成功时关闭注册框并回调; 失败时注册框保留
 */
final class RegisterProgressTask extends LoginProgressTask {

	RegisterProgressTask(LoginManager manager, Activity activity, String message, IAccountCallback callback) {
		super(manager, activity, message, callback);
	}

	@Override
	public void onResult(int resultCode, String name, String extra) {
		if (resultCode != 0) {
			dismissProgress();
			return;
		}
		manager.mRegDialog.close();
		manager.mRegDialog.release();
		manager.userDc = extra;
		super.onResult(resultCode, name, extra);
	}
}
