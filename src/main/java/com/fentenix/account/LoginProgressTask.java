/*
 * Task that shows a ProgressDialog when TasksManager calls onStart, before the first request goes
 * out. On the result it dismisses the dialog and forwards code and name to the callback.
 */
package com.fentenix.account;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 显示进度框的登录任务, 结束时关闭进度框再回调
 */
class LoginProgressTask extends TasksManager.Task {
	final LoginManager manager;
	final Activity activity;
	final String message;
	final IAccountCallback callback;
	private ProgressDialog progress;

	LoginProgressTask(LoginManager manager, Activity activity, String message, IAccountCallback callback) {
		this.manager = manager;
		this.activity = activity;
		this.message = message;
		this.callback = callback;
	}

	@Override
	void onStart() {
		progress = ProgressDialog.show(activity, null, message);
	}

	/**
	 * The null and isShowing checks make this a no-op before onStart or once the dialog is gone,
	 * so subclasses may call it on any path.
	 */
	final void dismissProgress() {
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	@Override
	public void onResult(int resultCode, String name, String extra) {
		dismissProgress();
		callback.onCallBack(resultCode, name);
	}
}
