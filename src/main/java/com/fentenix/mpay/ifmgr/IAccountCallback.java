package com.fentenix.mpay.ifmgr;

/**
 * 账号结果回调: resultCode 0 成功, 2 取消, 其它为失败码
 */
public interface IAccountCallback {
	/**
	 * LoginCallbackTask and LoginProgressTask pass the account name as resultMsg.
	 */
	void onCallBack(int resultCode, String resultMsg);
}
