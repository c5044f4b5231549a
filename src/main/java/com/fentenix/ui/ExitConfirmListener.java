/*
 * Positive button of the exit dialog built in PayController.handleKeyDown. It reports event 20011,
 * dismisses the dialog, then finishes with code 1003, which closes the activity and notifies the
 * result callback.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	ExitConfirmListener(PayController this$0) {
		this.outer = this$0;
	}
	
	final PayController outer;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StatsReporter.report("20011", null);
		dialog.dismiss();
		outer.finishWithResult(1003);
	}
}
