/*
 * Receives the login outcome requested by PayController.initialize. Result code 0 reports the
 * login start time as statistics event 12600 and then starts pricing through requestPricing. Every
 * other code ends the flow through payFailed, which shows a toast and finishes with 1002.
 */
package com.fentenix.ui;

import com.fentenix.mpay.ifmgr.IAccountCallback;
import com.fentenix.account.LoginManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

import java.util.HashMap;
import java.util.Map;

final class AccountResultCallback implements IAccountCallback {
	AccountResultCallback(PayController this$0) {
		this.outer = this$0;
	}
	
	final PayController outer;

	@Override
	public final void onCallBack(int resultCode, String resultMsg) {
		if (resultCode == 0) {// 登录成功，获取批价数据
			Map<String, String> startTimeMap = new HashMap<String, String>();
			startTimeMap.put("msg",
					"" + LoginManager.getInstance().startTime);
			StatsReporter.report("12600", startTimeMap);
			outer.requestPricing();
		} else {
			
			outer.payFailed();
		}

	}

}
