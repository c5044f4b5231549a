/*
 * Confirm button of the insufficient-balance prompt from PayHubView.confirmPay: it records a stats
 * event and posts message what=7 to PaymentPage with arg1=1 and the pending pay type, unlike the
 * title-bar button, which sends arg1=0 and no object. It then dismisses the dialog.
 */
package com.fentenix.ui;

import android.content.DialogInterface;
import android.os.Message;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;

final class RechargeConfirmListener implements DialogInterface.OnClickListener {
	final PayHubView hub;
	final PayOrder payType;

	RechargeConfirmListener(PayHubView hub,
			PayOrder payType) {
		this.hub = hub;
		this.payType = payType;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StatsReporter.onEvent("22203", null);

		Message eventMessage = new Message();
		eventMessage.what = 7;
		eventMessage.arg1 = 1;
		eventMessage.obj = payType;

		PaymentPage.getInstance().postMessage(eventMessage);
		dialog.dismiss();
	}
}
