package com.valtetor.peipei.activity.dialog;

import android.app.Dialog;

/** The dialog over the floating ball; one at a time, dismissed with the ball. */
public class FloatDialog {
	private static Dialog dialog;

	/** Shows the dialog as the one over the ball (the room's close, ShowRoomFinishDialog). */
	public static void showDialog(Dialog shown) {
		// Any earlier dialog is dismissed first, so only one shows over the ball.
		dismissDialog();
		dialog = shown;
		dialog.show();
	}

	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// The reference is dropped even when the dialog was already hidden.
		dialog = null;
	}
}
