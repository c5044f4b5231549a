/*
 * Closes the dialog it is attached to and does nothing else; confirmPay uses it for the cancel
 * button of the insufficient-balance prompt.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final PayHubView hub;

	DismissDialogListener(PayHubView hub) {
		this.hub = hub;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
