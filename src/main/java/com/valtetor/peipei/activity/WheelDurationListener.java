package com.valtetor.peipei.activity;

import com.valtetor.peipei.vender.wheelview.WheelView;
import com.valtetor.peipei.vender.wheelview.b_2;

/**
 * newVal indexes durationOptions, and that entry is parsed; index 3 gives 12.
 */
class WheelDurationListener implements b_2 {
	final WheelActivity activity;
	
	WheelDurationListener(WheelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(WheelView wheel, int oldVal, int newVal) {
		activity.selectedValue = Integer.parseInt(activity.durationOptions[newVal]);
	}
}
