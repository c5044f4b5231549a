package com.valtetor.peipei.activity;

import com.valtetor.peipei.vender.wheelview.WheelView;
import com.valtetor.peipei.vender.wheelview.b_2;

/**
 * newValue indexes amountOptions, and that entry is parsed; index 4 gives 1000.
 */
class WheelAmountListener implements b_2 {
	final WheelActivity activity;
	
	WheelAmountListener(WheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		activity.selectedValue = Integer.parseInt(activity.amountOptions[newValue]);
	}
}
