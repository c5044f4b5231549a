/*
 * Passes the login result to the wrapped callback unchanged. Unlike AccountRecordLoginTask, it
 * neither clears cached accounts nor retries on failure.
 */
package com.fentenix.account;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 付款时本机没有账号, 以新账号登录: 结果原样转给付款流程
 */
class LoginFallbackTask implements IAccountCallback {
	final LoginManager manager;
	final IAccountCallback callback;

	LoginFallbackTask(LoginManager manager, IAccountCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onCallBack(int resultCode, String resultMsg) {
		callback.onCallBack(resultCode, resultMsg);
	}
}
