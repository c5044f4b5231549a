/*
 * Full-screen, undimmed dialog hosting a FireView. display() lays the window out and shows it.
 * closeDialog, the FireView.AnimationEndListener callback, stops the view and then dismisses.
 * Every dismissal, including a tap outside, unpauses the MessageDispatchThread passed in.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.manager.MessageDispatchThread;
import com.valtetor.peipei.view.effect.FireView;

/**
 * 展示火特效的窗口
 * 
 */

public class FireAnimationDialog extends Dialog implements DialogInterface.OnDismissListener, FireView.AnimationEndListener {

	private Activity activity;
	private MessageDispatchThread fireModel;
	private FireView fireView;

	public FireAnimationDialog(Activity context, int theme, MessageDispatchThread fireModel) {
		super(context, theme);
		this.activity = context;
		this.fireModel = fireModel;
	}

	public void display() {
		try {
			applyFullScreenLayout();

			setCanceledOnTouchOutside(true);
			this.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 设置dialog全屏显示
	public void applyFullScreenLayout() {
		Window win = this.getWindow();
		WindowManager.LayoutParams wl = win.getAttributes();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.MATCH_PARENT;
		wl.dimAmount = 0f;
		wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wl.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		wl.gravity = Gravity.CENTER;

		win.setAttributes(wl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_fire_animation);
		LinearLayout llFire = (LinearLayout) findViewById(R.id.ll_fire);
		// The view receives this dialog as its AnimationEndListener.
		fireView = new FireView(activity, this);
		llFire.addView(fireView);
		this.setOnDismissListener(this);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		fireModel.setPaused(false);
	}

	@Override
	public void closeDialog() {
		// fireView is set only in onCreate, so this check covers closeDialog running before the
		// dialog was ever shown.
		if (fireView != null) {
			// The view is told to stop while it is still attached, before the window is dismissed.
			fireView.setRunning(false);
		}
		this.dismiss();
	}
}
