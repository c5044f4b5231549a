/*
 * Change listener for the amount wheel: each move stores the integer of amountOptions at the new
 * index in WheelActivity.selectedValue, so index 3 gives 500.
 */
package com.valtetor.peipei.activity;

import com.valtetor.peipei.vender.wheelview.WheelView;
import com.valtetor.peipei.vender.wheelview.OnWheelChangedListener;

class WheelAmountListener implements OnWheelChangedListener {
	final WheelActivity activity;
	
	WheelAmountListener(WheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.selectedValue = Integer.parseInt(activity.amountOptions[newValue]);
	}
}
