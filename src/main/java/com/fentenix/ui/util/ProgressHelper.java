/*
 * Keeps at most one shared progress dialog, because show dismisses any earlier dialog before
 * opening a new one.
 */
package com.fentenix.ui.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 支付中的进度框
 */
public class ProgressHelper {
	private static ProgressDialog dialog;

	public static void show(Activity activity, String message) {
		dismiss(activity);
		dialog = ProgressDialog.show(activity, null, message);
	}

	public static void dismiss(Activity activity) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
