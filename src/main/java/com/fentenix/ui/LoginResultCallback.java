/*
 * Ignores resultCode and resultMsg; every callback ends the controller with 1001, so registration
 * cannot change the payment result.
 */
package com.fentenix.ui;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 支付成功后引导注册: 无论注册结果如何, 支付已完成, 以 1001 结束
 */
final class LoginResultCallback implements IAccountCallback {
	final PayController controller;

	LoginResultCallback(PayController controller) {
		this.controller = controller;
	}

	@Override
	public void onCallBack(int resultCode, String resultMsg) {
		controller.finishWithResult(1001);
	}
}
