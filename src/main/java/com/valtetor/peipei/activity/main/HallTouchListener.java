/*
 * Touch listener for the hall input fragment that hides the keyboard bound to its input area. It
 * returns false, so the touch still reaches the view.
 */
package com.valtetor.peipei.activity.main;

import android.view.MotionEvent;
import android.view.View;

import com.valtetor.peipei.util.ActivityHelper;

/**
 * 大厅点击处理事件
 */
class HallTouchListener implements View.OnTouchListener {

	final HallInputFragment owner;

	HallTouchListener(HallInputFragment hallInputFragment) {
		owner = hallInputFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 隐藏掉输入框
		ActivityHelper.hideKeyboard(this.owner.inputArea);
		return false;
	}
}
