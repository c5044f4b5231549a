/*
 * Shows a single progress dialog at a time, plus toasts and the soft keyboard, and starts
 * activities. One static progressDialog is shared, so showProgress first closes any dialog already
 * showing. Each start method builds an explicit Intent, adds the Bundle as extras only when it
 * isn't null, and starts it. Most overloads just pass on to one of the two startActivityNoFlags
 * methods.
 */
package com.valtetor.peipei.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Screen helpers: one progress dialog at a time, toasts, and starting an activity with
 * arguments.
 */
public class ActivityHelper {

	/**
	 * Static, so it holds the dialog, and with it the context of the last showProgress, until
	 * dismissProgress clears it.
	 */
	private static ProgressDialog progressDialog;

	public static void showProgress(Context context, String message) {
		dismissProgress();
		// No title, indeterminate, and cancelable, so the user can close the dialog with back; the
		// field keeps pointing at it until the next dismissProgress.
		progressDialog = ProgressDialog.show(context, null, message, true, true);
	}

	public static void showProgressRes(Context context, int resId) {
		showProgress(context, context.getString(resId));
	}

	public static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			// The catch stops a failing dismiss, such as one whose window is already gone, from
			// reaching the caller.
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Cleared in every case, so a dialog that is no longer showing is dropped as well.
		progressDialog = null;
	}

	/** Closes the popup when one is showing. */
	public static void dismissPopup(android.widget.PopupWindow popup) {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	/** Hides the soft keyboard that view's window shows. */
	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags 0 hide the keyboard whether or not the user opened it explicitly.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showToastRes(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * No intent flags are added, so context should be an Activity; Android refuses a start from
	 * another context without FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void startActivityNoFlags(Context context, Class<?> target, Bundle args) {
		Intent intent = new Intent(context, target);
		if (args != null) {
			intent.putExtras(args);
		}
		context.startActivity(intent);
	}

	/** Starts target with args; its result comes back to activity under requestCode. */
	public static void startActivityForResultWithBundle(android.app.Activity activity, Class<?> target, Bundle args,
			int requestCode) {
		Intent intent = new Intent(activity, target);
		if (args != null) {
			intent.putExtras(args);
		}
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startActivityWithBundle(Context context, Class<?> target, Bundle args) {
		startActivityNoFlags(context, target, args);
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		showToastRes(context, resId);
	}

	public static int dpToPx(Context context, float dp) {
		// The 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void startActivity(Context context, Class<?> target) {
		startActivityNoFlags(context, target, null);
	}

	public static void startActivity(Context context, Class<?> target, Bundle args) {
		startActivityNoFlags(context, target, args);
	}

	/** Starts a screen named by its class name. */
	public static void startActivityNoFlags(Context context, String target, Bundle args) {
		// target must be a full class name in this app's package, since setClassName takes the
		// package from context.
		Intent intent = new Intent().setClassName(context, target);
		if (args != null) {
			intent.putExtras(args);
		}
		context.startActivity(intent);
	}

	public static void startActivityWithBundle(Context context, String target, Bundle args) {
		startActivityNoFlags(context, target, args);
	}

	/** The text of bytes, empty for none. */
	public static String bytesToString(byte[] bytes) {
		// The bytes are decoded with the platform's default charset.
		return bytes == null ? "" : new String(bytes);
	}
}
