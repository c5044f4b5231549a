/*
 * Asks the user to confirm joining a harem and, on confirmation, passes the join to HaremManager.
 * showSafely sizes and shows the window. onCreate sets the question text and the OK label and
 * routes both buttons to onClick. The count and DataCallback given to the constructor are handed
 * unchanged to joinHarem.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.harem.HaremManager;

public class HaremJoinDialog extends Dialog implements DialogInterface.OnDismissListener,View.OnClickListener {
	private Activity					activity;
	private DataCallback				target;
	private int							count;

	public HaremJoinDialog(Activity activity, int theme,DataCallback target,int count) {
		super(activity, theme);
		this.activity = activity;
		this.target = target;
		this.count = count;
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
		// The width is three quarters of the screen width, e.g. 1080 px gives 810 px, and the
		// height follows the content.
		lp.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.dimAmount = 0.6f;
		lp.flags |= LayoutParams.FLAG_DIM_BEHIND;
		lp.softInputMode |= LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		lp.gravity = Gravity.CENTER;
		win.setAttributes(lp);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_sure:
			// The dialog closes before the join is started, and joinHarem gets the activity and
			// the DataCallback rather than this dialog.
			dismiss();
			HaremManager.getInstance().joinHarem(activity, count, target);
			break;
		case R.id.ok_cancel:
			// Cancel only closes the dialog, and the DataCallback hears nothing.
			dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_view);
		((TextView) findViewById(R.id.msg)).setText(R.string.str_confirm_join_this_harem);
		
		
		Button ok_sure = (Button) findViewById(R.id.ok_sure);
		ok_sure.setText(R.string.ok);
		ok_sure.setOnClickListener(this);
		findViewById(R.id.ok_cancel).setOnClickListener(this);
	}
}
