/*
 * Touch listener that dismisses the activity's popup window on any touch. It returns false, so the
 * event is not consumed and the view still handles it normally.
 */
package com.valtetor.peipei.activity.show;

import android.view.MotionEvent;
import android.view.View;

import com.valtetor.peipei.util.ActivityHelper;

class ShowTouchListener implements View.OnTouchListener {
	final PeipeiShowActivity activity;

	ShowTouchListener(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ActivityHelper.dismissPopup(activity.popupWindow);
		return false;
	}
	
}
