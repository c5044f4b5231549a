/*
 * Handles the result of a PayLauncher payment started by PayHubView for types other than 2, 7 and
 * 8. Code 1001 saves the type as the last used one, sets ConfigManager.boundAfterPay for an
 * unbound type 15, then moves the page on. 1004 cancels, 1003 shows the pending view, 10032 is
 * ignored and any other code marks the payment failed.
 */
package com.fentenix.ui;

import com.fentenix.config.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.payment.ResultListener;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;

final class PayResultCallback2 implements ResultListener {
	final PayHubView hub;
	final PayOrder payType;

	PayResultCallback2(PayHubView hub, PayOrder payType) {
		this.hub = hub;
		this.payType = payType;
	}

	@Override
	public final void onPayResult(int resultCode, String msg, int unfinished) {
		if (resultCode == 1001) { // 支付成功
			hub.prefs.putInt(
					"last_pety_type_key", payType
							.type);
			if (payType.type == 15
					&& !payType.isBound()) {
				ConfigManager.getInstance().boundAfterPay = true;
			}

			PaymentPage.getInstance().pageState
					.startPayFlow();
		} else if (resultCode == 1004) {
			PaymentPage.getInstance().pageState
					.cancelPay();
		} else if (resultCode == 10032) {
			// 不处理
		} else if (resultCode == 1003) {
			PaymentPage.getInstance().showPayPending();
		} else { // 支付失败
			PaymentPage.getInstance().pageState
					.payFailed();
		}
	}
}
