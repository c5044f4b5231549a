/*
 * Centered dialog on the dialog_view layout that tells the user a login is needed and relabels the
 * sure button. That button dismisses the dialog and starts LoginActivity from the owning activity;
 * cancel only dismisses. display() sizes the window to three quarters of the screen width before
 * showing it and swallows any exception.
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
import com.valtetor.peipei.activity.account.LoginActivity;
import com.valtetor.peipei.util.ActivityHelper;

public class LoginRequiredDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

	/**
	 * Kept as an Activity because it serves both for display metrics and as the context that
	 * launches LoginActivity.
	 */
	private Activity activity;

	public LoginRequiredDialog(Activity context, int theme) {

		super(context, theme);
		this.activity = context;
	}

	public void display() {
		try {
			applyWindowLayout();
			setCanceledOnTouchOutside(true);
			this.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void applyWindowLayout() {
		Window win = this.getWindow();
		WindowManager.LayoutParams wl = win.getAttributes();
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
			// Dismissed first, so the dialog is already closing when LoginActivity starts.
			this.dismiss();
			ActivityHelper.startActivity(activity, LoginActivity.class);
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
		Button goToLoginBtn = (Button) findViewById(R.id.ok_sure);
		messageText.setText(R.string.need_login);
		// Replaces whatever label the layout gives the sure button.
		goToLoginBtn.setText(R.string.to_login);
		goToLoginBtn.setOnClickListener(this);
		findViewById(R.id.ok_cancel).setOnClickListener(this);
	}

	@Override
	public void onDismiss(DialogInterface arg0) {

	}
}
