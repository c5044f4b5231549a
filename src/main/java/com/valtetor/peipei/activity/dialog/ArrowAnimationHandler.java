/*
 * Makes the dialog's heart visible on message 111 and ignores every other message. A Handler built
 * this way is bound to the Looper of the thread that creates it.
 */
package com.valtetor.peipei.activity.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the arrow dialog's heart when message 111 arrives.
 */
class ArrowAnimationHandler extends Handler {

	final ArrowAnimationDialog dialog;

	ArrowAnimationHandler(ArrowAnimationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		// The heart view may not exist yet, so this is checked first.
		if (msg.what == 111 && dialog.heartImage != null) {
			dialog.heartImage.setVisibility(View.VISIBLE);
		}
	}
}
