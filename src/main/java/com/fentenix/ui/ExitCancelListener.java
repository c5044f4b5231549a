/*
 * Dismissing the dialog is all the click does, so the payment screen stays where it was.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

/**
 * 退出确认框的取消按钮: 留在收银台
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	final PayController controller;

	ExitCancelListener(PayController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
