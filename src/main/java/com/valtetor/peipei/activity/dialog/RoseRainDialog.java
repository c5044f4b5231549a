/*
 * Plays a rose rain effect over the whole screen: a frame animation on an image together with a
 * RoseRainView added on top. showSafely styles the window without dimming and shows it, and
 * onCreate starts both effects. The RoseRainView is given this dialog as its listener.
 * onAnimationEnd dismisses the dialog, and each dismissal sets the MessageDispatchThread's paused
 * flag to false.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.manager.MessageDispatchThread;
import com.valtetor.peipei.view.effect.AnimationEffect;
import com.valtetor.peipei.view.particles.RoseRainView;

public class RoseRainDialog extends Dialog implements DialogInterface.OnDismissListener, RoseRainView.RoseRainListener,
		AnimationEffect.AnimationEndListener {
	private Activity activity;
	private RoseRainView roseRainView;
	private MessageDispatchThread listener;

	public RoseRainDialog(Activity activity, int theme, MessageDispatchThread listener) {
		super(activity, theme);
		this.activity = activity;
		this.listener = listener;
	}

	public void showSafely() {
		try {
			setupWindow();
			setCanceledOnTouchOutside(true);
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setupWindow() {
		Window win = getWindow();
		LayoutParams lp = win.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.MATCH_PARENT;
		lp.dimAmount = 0.0f;
		lp.flags |= LayoutParams.FLAG_DIM_BEHIND;
		lp.softInputMode |= LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		lp.gravity = Gravity.CENTER;
		win.setAttributes(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_rose_rain_animation);
		ImageView iv = (ImageView) findViewById(R.id.iv_rose_rain);
		// The image's background must be an AnimationDrawable for this cast to succeed, and it is
		// started as soon as the view exists.
		AnimationDrawable animation = (AnimationDrawable) iv.getBackground();
		animation.start();
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.ll_rose_rain);
		// The view is created with this dialog as its RoseRainListener and is added to the same
		// layout that holds the image.
		roseRainView = new RoseRainView(activity, this);
		layout.addView(roseRainView);
		setOnDismissListener(this);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Called on any dismissal, including a touch outside before the effect finishes.
		listener.setPaused(false);
	}

	@Override
	public void onAnimationEnd() {
		// Dismissing here leads to onDismiss, which unpauses the thread.
		dismiss();

	}

}
