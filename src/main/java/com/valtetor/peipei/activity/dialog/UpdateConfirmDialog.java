package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers an optional update: shows what is new, and confirming opens the update's address.
 */
public class UpdateConfirmDialog extends MessageDialog {

	private String updateUrl;

	public UpdateConfirmDialog(Activity act, int msgRes, int ok, int no, String updateUrl, String updateDesc) {
		super(act, msgRes, ok, no, updateDesc);
		this.updateUrl = updateUrl;
	}

	public void display() {
		showSafely();
	}

	@Override
	public void onConfirm() {
		// Hands the address to whichever app handles ACTION_VIEW for it; this dialog loads nothing
		// itself.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
	}
}
