/*
 * Button handler for the network-error dialog from BalanceRequestCallback: it only dismisses the
 * dialog and leaves the payment page state unchanged.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

final class ErrorDialogDismissListener implements DialogInterface.OnClickListener {
	final BalanceRequestCallback callback;

	ErrorDialogDismissListener(
			BalanceRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
