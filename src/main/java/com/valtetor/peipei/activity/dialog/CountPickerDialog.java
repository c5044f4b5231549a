/*
 * Lets the user pick a count from 1 to 60 on a wheel shown at the bottom of the screen. The caller
 * calls showSafely, which styles the window and shows it, and onCreate fills the wheel and places
 * it at the initial count. GiftNumWheelListener writes each wheel change into the package-visible
 * selectedNum. Whenever the dialog is dismissed, including by a touch outside, the listener is
 * handed that latest value.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.vender.wheelview.WheelView;
import com.valtetor.peipei.vender.wheelview.adapters.NumericWheelAdapter;

public class CountPickerDialog extends Dialog implements DialogInterface.OnDismissListener{
	private Activity	activity;
	private WheelView	wheelView;
	/**
	 * Holds a count, not a wheel index, and is not private because GiftNumWheelListener writes it.
	 */
	int selectedNum = 1;
	private OnNumSelectedListener listener;

	public interface OnNumSelectedListener{
		void onNumSelected(int selectedNum);
	}
	
	public CountPickerDialog(Activity activity, int theme, int selectedNum, OnNumSelectedListener listener) {
		super(activity, theme);
		this.activity = activity;
		this.selectedNum = selectedNum;
		this.listener = listener;
	}

	public void showSafely(int firstNum, int secondNum) {
		try {
			setupWindow(firstNum, secondNum);
			setCanceledOnTouchOutside(true);
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setupWindow(int firstNum, int secondNum) {
		Window win = getWindow();
		getWindow().setWindowAnimations(R.style.anim_popwindow_bottombar);
		LayoutParams lp = win.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
	    lp.height = LayoutParams.WRAP_CONTENT;
		lp.dimAmount = 0.6f;
		lp.flags |= LayoutParams.FLAG_DIM_BEHIND;
		lp.gravity = Gravity.BOTTOM;
		win.setAttributes(lp);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_gift_num);
		
		wheelView = (WheelView)findViewById(R.id.wheelview);
		// The wheel shows values 1 to 60, so item index i stands for count i + 1.
		wheelView.setViewAdapter(new NumericWheelAdapter(activity, 1, 60));
		// Converts the count to an index, e.g. a count of 5 selects item 4.
		wheelView.setCurrentItem(selectedNum - 1);
		GiftNumWheelListener labeledChangeListener = new GiftNumWheelListener(this);
		wheelView.addChangingListener(labeledChangeListener);
		
		setOnDismissListener(this);
	}

	@Override
	public void onDismiss(DialogInterface di) {
		// Reports even when the wheel was never turned, in which case the initial count comes
		// back.
		if(listener != null)
			listener.onNumSelected(selectedNum);
	}

}
