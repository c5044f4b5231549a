/*
 * Negative button of the balance-payment confirmation dialog: it records a stats event and cancels
 * the dialog, so no payment request is sent.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

final class CancelConfirmListener implements DialogInterface.OnClickListener {
	final PayHubView hub;

	CancelConfirmListener(PayHubView hub) {
		this.hub = hub;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StatsReporter.onEvent("22201", null);
		dialog.cancel();
	}
}
