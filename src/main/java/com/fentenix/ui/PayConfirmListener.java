/*
 * Positive button of the balance-payment confirmation dialog: it records a stats event, sends the
 * balance request through PayHubView.startPay for the stored pay type, then dismisses the dialog.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;

final class PayConfirmListener implements DialogInterface.OnClickListener {
	final PayHubView hub;
	final PayOrder payType;

	PayConfirmListener(PayHubView hub, PayOrder payType) {
		this.hub = hub;
		this.payType = payType;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StatsReporter.onEvent("22202", null);
		hub.startPay(payType);
		dialog.dismiss();
	}
}
