/*
 * Waits for a shared pre-login status to settle, checking it on the given handler. SUCCESS leads
 * to pricing, OFF or FAIL to a fresh login, and any other status reposts this same runnable after
 * 1000 ms. Both settled branches dismiss the dialog first.
 */
package com.fentenix.ui;

import android.app.ProgressDialog;
import android.os.Handler;

import com.fentenix.account.LoginManager;
import com.fentenix.pay.mobile.iapppaysecservice.d.PreDataConstants;
import com.fentenix.service.request.RequestManager;

/**
 * 等待预登录结束, 每秒检查一次: 成功则直接批价, 失败则重新登录
 */
final class PreDataPoller implements Runnable {
	final PayController controller;
	final ProgressDialog dialog;
	final Handler handler;

	PreDataPoller(PayController controller, ProgressDialog dialog, Handler handler) {
		this.controller = controller;
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void run() {
		PreDataConstants.PreDataStatus status = PreDataConstants.preGettingDataStatus;
		if (status == PreDataConstants.PreDataStatus.SUCCESS) {
			dialog.dismiss();
			// Resetting to OFF uses up the success, so a poll started later reads OFF and takes
			// the login branch instead of pricing again.
			PreDataConstants.preGettingDataStatus = PreDataConstants.PreDataStatus.OFF;
			controller.requestPricing();
		} else if (status == PreDataConstants.PreDataStatus.OFF || status == PreDataConstants.PreDataStatus.FAIL) {
			dialog.dismiss();
			RequestManager.getInstance().setSessionToken("");
			LoginManager.getInstance().login(controller.activity, new AccountResultCallback(controller));
		} else {
			handler.postDelayed(this, 1000);
		}
	}
}
