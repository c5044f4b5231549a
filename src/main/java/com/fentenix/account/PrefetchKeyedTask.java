/*
 * On any nonzero result, clears manager.userDc from AccountCache using the manager's stored
 * context, then lets the parent record the status and forward.
 */
package com.fentenix.account;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 预登录(用最近账号的 userDc): 失败则清除该 userDc
 */
final class PrefetchKeyedTask extends PrefetchFallbackTask {
	PrefetchKeyedTask(LoginManager manager, IAccountCallback callback) {
		super(manager, callback);
	}

	@Override
	public void onCallBack(int resultCode, String resultMsg) {
		if (resultCode != 0) {
			AccountCache.getInstance().clearByUserDc(manager.mCtx, manager.userDc);
		}
		super.onCallBack(resultCode, resultMsg);
	}
}
