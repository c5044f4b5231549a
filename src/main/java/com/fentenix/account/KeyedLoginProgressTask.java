/*
 * Adds no behaviour to LoginProgressTask: it shows the progress dialog on start, then dismisses it
 * and forwards the result.
 */
package com.fentenix.account;

import android.app.Activity;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 显示进度框的 userDc 登录任务
 */
final class KeyedLoginProgressTask extends LoginProgressTask {
	KeyedLoginProgressTask(LoginManager manager, Activity activity, String message, IAccountCallback callback) {
		super(manager, activity, message, callback);
	}
}
