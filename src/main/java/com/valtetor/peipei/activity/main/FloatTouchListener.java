/*
 * Touch listener that hides the keyboard for the hall fragment's input view and turns off follow
 * mode on its room adapter.
 */
package com.valtetor.peipei.activity.main;

import android.view.MotionEvent;
import android.view.View;

import com.valtetor.peipei.util.ActivityHelper;

class FloatTouchListener implements View.OnTouchListener {

	final MainHallFragment owner;

	FloatTouchListener(MainHallFragment mainHallFragment) {
		owner = mainHallFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 隐藏掉输入框
		ActivityHelper.hideKeyboard(this.owner.inputView);
		this.owner.roomAdapter.setFollowMode(false);
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
