/*
 * Closes the dialog first, then finishes the controller with result 1001, the same code
 * LoginResultCallback uses after a completed payment.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

import com.fentenix.ui.widget.CommonDialog;

/**
 * 已订购(无需再支付)提示的确定按钮: 以支付成功结束
 */
final class MessageDialogListener implements DialogInterface.OnClickListener {
	final PayController controller;
	final CommonDialog.Builder builder;

	MessageDialogListener(PayController controller, CommonDialog.Builder builder) {
		this.controller = controller;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		controller.finishWithResult(1001);
	}
}
