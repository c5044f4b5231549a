/*
 * Plays a fire animation over the whole screen without dimming it. showSafely styles the window
 * and shows the dialog, and onCreate adds a FireAnimationView, which calls back onAnimationEnd to
 * dismiss the dialog. Each dismissal, whether from the animation ending or from a touch outside,
 * sets the MessageDispatchThread's paused flag to false.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.manager.MessageDispatchThread;
import com.valtetor.peipei.view.particles.FireAnimationView;

public class FireAnimationDialog2 extends Dialog implements DialogInterface.OnDismissListener, FireAnimationView.FireAnimationListener {
	
	private Activity activity;
	private FireAnimationView fireView;
	private MessageDispatchThread	listener;

	public FireAnimationDialog2(Activity activity, int theme,MessageDispatchThread listener) {
		super(activity, theme);
		this.activity = activity;
		this.listener = listener;
	}

	public void showSafely(){
		try {
			setupWindow();
			setCanceledOnTouchOutside(true);
			show();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public void setupWindow(){
		Window win = getWindow();
		LayoutParams lp = win.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.MATCH_PARENT;
		// A dim amount of 0 keeps the content behind fully visible even though FLAG_DIM_BEHIND is
		// set.
		lp.dimAmount = 0.0f;
		lp.flags |= LayoutParams.FLAG_DIM_BEHIND;
    	lp.softInputMode |= LayoutParams.SOFT_INPUT_ADJUST_RESIZE; 
		lp.gravity = Gravity.CENTER;
		win.setAttributes(lp);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_fire_animation);
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_fire);
		// Passing this makes the dialog the view's FireAnimationListener, so the view's end
		// callback reaches onAnimationEnd.
		fireView = new FireAnimationView(activity, this);
		layout.addView(fireView);
		setOnDismissListener(this);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Runs for any dismissal, so an early close by touching outside still unpauses the thread.
		listener.setPaused(false);
	}

	@Override
	public void onAnimationEnd() {
		dismiss();
	}
}
