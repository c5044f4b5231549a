/*
 * Translucent, untitled two-button dialog that shows a fixed string resource in the dialog_view
 * layout. Callers build it, may set an OnConfirmListener, then call display(), which sizes the
 * window before showing it. The sure button dismisses and then notifies the listener; the cancel
 * button only dismisses.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valtetor.momomeinv.R;

public class ConfirmDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

	private Activity activity;
	/**
	 * Optional; when null, a confirm tap just closes the dialog.
	 */
	private OnConfirmListener confirmListener;

	public ConfirmDialog(Activity context) {

		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.activity = context;
	}

	/**
	 * Any exception from laying out or showing is printed and swallowed, so a caller gets no
	 * signal that the dialog failed to appear.
	 */
	public void display() {
		try {
			applyWindowLayout();
			setCanceledOnTouchOutside(true);
			this.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setConfirmListener(OnConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public void applyWindowLayout() {
		Window win = this.getWindow();
		WindowManager.LayoutParams wl = win.getAttributes();
		// Three quarters of the screen width in pixels, for example 1080 * 3 / 4 = 810. Integer
		// division drops any fraction, and the height follows the content.
		wl.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.dimAmount = 0.6f;
		wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wl.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		wl.gravity = Gravity.CENTER;

		win.setAttributes(wl);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_sure:
			this.dismiss();
			// Dismiss comes first, so the listener runs with the dialog already closing.
			if (confirmListener != null) {
				confirmListener.onConfirm();
			}
			break;
		case R.id.ok_cancel:
			this.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_view);
		TextView messageText = (TextView) findViewById(R.id.msg);
		Button takeOffBtn = (Button) findViewById(R.id.ok_sure);
		messageText.setText(R.string.str_give_up_voice);
		takeOffBtn.setOnClickListener(this);
		findViewById(R.id.ok_cancel).setOnClickListener(this);
	}

	@Override
	public void onDismiss(DialogInterface arg0) {

	}

	public interface OnConfirmListener {
		public void onConfirm();
	}
}
