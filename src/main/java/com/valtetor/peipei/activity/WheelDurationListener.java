/*
 * Change listener for the duration wheel: each move stores the integer of durationOptions at the
 * new index in WheelActivity.selectedValue, so index 4 gives 26.
 */
package com.valtetor.peipei.activity;

import com.valtetor.peipei.vender.wheelview.WheelView;
import com.valtetor.peipei.vender.wheelview.OnWheelChangedListener;

class WheelDurationListener implements OnWheelChangedListener {
	final WheelActivity activity;
	
	WheelDurationListener(WheelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldVal, int newVal) {
		activity.selectedValue = Integer.parseInt(activity.durationOptions[newVal]);
	}
}
