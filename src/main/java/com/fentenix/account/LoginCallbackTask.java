/*
 * Task with no UI that hands AuthTask's result code and name to an IAccountCallback. The extra
 * value, such as a returned userDc, is dropped.
 */
package com.fentenix.account;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 无界面的登录任务, 结果直接交给回调
 */
class LoginCallbackTask extends TasksManager.Task {
	final LoginManager manager;
	final IAccountCallback callback;

	LoginCallbackTask(LoginManager manager, IAccountCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onResult(int resultCode, String name, String extra) {
		callback.onCallBack(resultCode, name);
	}
}
