/*
 * Adapts the two-argument account result to IAccountExCallback, passing resultCode and resultMsg
 * unchanged. manager.userDc is added only when resultCode is 0; any other code gets a null userDc.
 */
package com.fentenix.account;

import com.fentenix.mpay.ifmgr.IAccountCallback;
import com.fentenix.mpay.ifmgr.IAccountExCallback;

/**
 * 把登录结果转给 IAccountExCallback, 成功时附上账号的 userDc
 */
class ExCallbackAdapter implements IAccountCallback {
	final LoginManager manager;
	final IAccountExCallback exCallback;

	ExCallbackAdapter(LoginManager manager, IAccountExCallback exCallback) {
		this.manager = manager;
		this.exCallback = exCallback;
	}

	@Override
	public void onCallBack(int resultCode, String resultMsg) {
		exCallback.onCallBack(resultCode, resultMsg, resultCode == 0 ? manager.userDc : null);
	}
}
