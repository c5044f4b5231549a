/*
 * Single-button notice dialog that shows a message and a button label from resource ids and hides
 * the cancel button of the dialog_view layout. A tap runs the optional OnOkListener and then
 * dismisses. All window setup happens in onCreate, so display() only shows the dialog.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;

public class TipDialog extends Dialog implements View.OnClickListener {

	private int messageId;
	private int buttonTextId;
	private OnOkListener okListener;
	/**
	 * Used only in onCreate to read the screen width, so a plain Context is enough.
	 */
	private Context context;

	public interface OnOkListener {
		public void onOk();
	}

	public TipDialog(Context context, int message, int btnTitle) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.messageId = message;
		this.buttonTextId = btnTitle;
		this.context = context;
	}

	public TipDialog(Context context, int message, int btnTitle, OnOkListener okListener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.messageId = message;
		this.buttonTextId = btnTitle;
		this.context = context;
		this.okListener = okListener;
	}

	public void display() {
		try {
			this.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The listener runs before dismiss, so the dialog is still open while it runs; with no
		// listener the tap just closes it.
		if (okListener != null) {
			okListener.onOk();
		}
		this.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = this.getWindow();
		WindowManager.LayoutParams wl = win.getAttributes();
		setContentView(R.layout.dialog_view);

		this.setCanceledOnTouchOutside(true);

		wl.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.dimAmount = 0.6f;
		wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wl.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		wl.gravity = Gravity.CENTER;

		win.setAttributes(wl);
		// TYPE_SYSTEM_ALERT lets the window appear without an activity token, which Android allows
		// only with the system alert window permission.
		win.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		LinearLayout.LayoutParams ll_p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// These margins are raw pixels, 20 on each side, not dp.
		ll_p.leftMargin = 20;
		ll_p.rightMargin = 20;

		TextView msgText = (TextView) findViewById(R.id.msg);
		Button okBtn = (Button) findViewById(R.id.ok_sure);
		okBtn.setLayoutParams(ll_p);
		msgText.setText(messageId);
		okBtn.setText(buttonTextId);
		findViewById(R.id.ok_cancel).setVisibility(View.GONE);
		okBtn.setOnClickListener(this);
	}
}
