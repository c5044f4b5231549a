package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valtetor.momomeinv.R;

/**
 * A forced update: it can't be cancelled; confirming opens the update's address, leaving closes
 * the app's screens.
 */
public class ForceUpdateDialog extends MessageDialog {

	private String updateUrl;

	public ForceUpdateDialog(Activity act, String updateUrl) {
		super(act, R.string.str_force_update, R.string.ok, R.string.str_exit);
		this.updateUrl = updateUrl;
		// Neither back nor a tap outside closes it.
		setCancelable(false);
	}

	public void display() {
		showSafely();
	}

	@Override
	public void onConfirm() {
		// updateUrl is parsed as given and opened by whichever app handles ACTION_VIEW for it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
	}
}
