/*
 * Touch listener that hides the keyboard tied to the hall fragment's panel view and returns false,
 * leaving the touch for normal handling.
 */
package com.valtetor.peipei.activity.main;

import android.view.MotionEvent;
import android.view.View;

import com.valtetor.peipei.util.ActivityHelper;

class ViewTouchListener implements View.OnTouchListener {

	final MainHallFragment owner;

	ViewTouchListener(MainHallFragment mainHallFragment) {
		owner = mainHallFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 隐藏掉输入框
		ActivityHelper.hideKeyboard(this.owner.panelView);
		return false;
	}
}
