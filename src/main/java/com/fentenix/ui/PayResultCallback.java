/*
 * Receives the outcome that onActivityResult2 dispatches and steers PayController. For a recharge,
 * 1001 shows a success toast and closes the current page, 1004 just closes it, and other codes do
 * nothing. For a payment, 1001 reports 22104 and restarts startPayFlow, 1004 cancels, 1003 shows
 * the failure on the page, and anything except 10032 fails the payment.
 */
package com.fentenix.ui;

import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.e.ResultListener;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

final class PayResultCallback implements ResultListener {
	final PayController outer;
	final boolean isRecharge ;
	PayResultCallback(PayController this$0,boolean isRecharge) {
		this.outer = this$0;
		this.isRecharge=isRecharge;
	}
	

	@Override
	public final void onResult(int resultCode, String orderId, int feeType) {

		if(isRecharge){	//充值结果
			if(resultCode==1001){
				Toast.makeText(outer.activity, "充值成功!", Toast.LENGTH_SHORT).show();
				outer.currentPage.close();
			}else if(resultCode==1004){
				outer.currentPage.close();
			}
		}else{
			Logger.log( "resultCode:" + resultCode);
			if (resultCode == 1001) {
				StatsReporter.report("22104", null);
				outer.startPayFlow();
			} else if (resultCode == 1004) {
				outer.cancelPay();
			} else if (resultCode == 10032) {

			} else if (resultCode == 1003) {
				outer.currentPage.showFailure();
			} else {
				outer.payFailed();
			}
		}
	}
}
