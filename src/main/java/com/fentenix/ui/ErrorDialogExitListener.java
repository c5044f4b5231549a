/*
 * Button handler for the general failure dialog from BalanceRequestCallback: it dismisses the
 * dialog, then tells the payment page state that the payment failed.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
	final BalanceRequestCallback callback;

	ErrorDialogExitListener(BalanceRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		PaymentPage.getInstance().pageState
				.payFailed();
	}
}
