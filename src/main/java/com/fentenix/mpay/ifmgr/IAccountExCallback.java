package com.fentenix.mpay.ifmgr;

/**
 * 应用登录结果回调: resultCode 0 成功, 2 取消; userName 与 userDc 为登录成功的账号
 */
public interface IAccountExCallback {
	/**
	 * When sent through ExCallbackAdapter, userDc is null for every nonzero code.
	 */
	void onCallBack(int resultCode, String userName, String userDc);
}
