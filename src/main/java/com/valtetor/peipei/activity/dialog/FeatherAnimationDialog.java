/*
 * Full-screen, undimmed dialog that plays a SlimRainView particle effect over two avatar images,
 * one for each uid passed in. onCreate loads both images through ImageLoader2 and adds the effect
 * view. The view reports back through onComplete, which closes the dialog. Any dismissal calls
 * setPaused(false) on the MessageDispatchThread given at construction, so that thread resumes once
 * the effect window goes away.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.manager.MessageDispatchThread;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;
import com.valtetor.peipei.view.effect.FireView;
import com.valtetor.peipei.view.particles.SlimRainView;

/**
 * 展示鸡毛掸子特效的窗口
 * 
 */
public class FeatherAnimationDialog extends Dialog implements DialogInterface.OnDismissListener, SlimRainView.OnCompleteListener,
		FireView.AnimationEndListener {

	private Activity activity;
	/**
	 * Not created here; the only call on it is setPaused(false) from onDismiss.
	 */
	private MessageDispatchThread featherModel;
	private ImageView leftFeatherImage;
	private ImageView rightFeatherImage;
	private int leftUid, rightUid;
	protected ImageLoader2 imageLoader;
	private DisplayImageOptions imageOptions;
	private SlimRainView featherView;

	public FeatherAnimationDialog(Activity context, int theme, int leftUid, int rightUid, MessageDispatchThread featherModel) {
		super(context, theme);
		this.activity = context;
		this.featherModel = featherModel;
		this.leftUid = leftUid;
		this.rightUid = rightUid;
		imageLoader = ImageLoader2.getInstance();
		imageOptions = ImageLoaderFactory.createOptions(context, 30);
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
		// Match-parent both ways with dimAmount 0. The effect covers the whole screen without
		// darkening what lies behind it, even though FLAG_DIM_BEHIND is set.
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

		setContentView(R.layout.dialog_feather_animation);
		leftFeatherImage = (ImageView) findViewById(R.id.iv_feather_left);

		rightFeatherImage = (ImageView) findViewById(R.id.iv_feather_right);
		String leftUrl = leftUid + "@" + "true" + "@" + "80@80@" + "uid";
		String rightUrl = rightUid + "@" + "true" + "@" + "80@80@" + "uid";
		
		imageLoader.displayImage("http://" + leftUrl, leftFeatherImage, imageOptions);
		imageLoader.displayImage("http://" + rightUrl, rightFeatherImage, imageOptions);

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.ll_feather);

		// The view gets this dialog as its OnCompleteListener, so its completion calls onComplete
		// and closes the window.
		featherView = new SlimRainView(activity, this);
		rl.addView(featherView);
		// Registered here, so both onComplete and a tap outside reach onDismiss and resume the
		// dispatch thread.
		this.setOnDismissListener(this);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		featherModel.setPaused(false);
	}

	@Override
	public void onComplete() {
		closeDialog();
	}

	@Override
	public void closeDialog() {
		dismiss();
	}

}
