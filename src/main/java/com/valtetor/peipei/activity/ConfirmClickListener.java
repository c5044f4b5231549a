/*
 * Click handler for WheelActivity's root layout: it returns the current selectedValue under the
 * extra "result" with result code 10, then finishes the activity.
 */
package com.valtetor.peipei.activity;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final WheelActivity activity;
	
	ConfirmClickListener(WheelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("result", activity.selectedValue);
		activity.setResult(10, intent);
		activity.finish();
	}
}
