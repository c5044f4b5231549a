/*
 * Records the outcome of a background pre-login in the shared PreDataConstants status, SUCCESS for
 * code 0 and FAIL otherwise, then forwards the result.
 */
package com.fentenix.account;

import com.fentenix.mpay.ifmgr.IAccountCallback;
import com.fentenix.pay.mobile.iapppaysecservice.d.PreDataConstants;

/**
 * 预登录(本机没有账号): 记下预读结果再回调
 */
class PrefetchFallbackTask implements IAccountCallback {
	final LoginManager manager;
	final IAccountCallback callback;

	PrefetchFallbackTask(LoginManager manager, IAccountCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onCallBack(int resultCode, String resultMsg) {
		// Set before the callback runs, so the callback already sees the final status.
		PreDataConstants.preGettingDataStatus = resultCode == 0 ? PreDataConstants.PreDataStatus.SUCCESS
				: PreDataConstants.PreDataStatus.FAIL;
		callback.onCallBack(resultCode, resultMsg);
	}
}
