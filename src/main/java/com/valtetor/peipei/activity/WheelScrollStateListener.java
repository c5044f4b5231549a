package com.valtetor.peipei.activity;

import com.valtetor.peipei.vender.wheelview.WheelView;
import com.valtetor.peipei.vender.wheelview.d_2;

/**
 * Tracks isScrolling for WheelActivity: a sets it to true and b sets it to false.
 */
class WheelScrollStateListener implements d_2 {
	final WheelActivity activity;
	
	WheelScrollStateListener(WheelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(WheelView arg0) {
		activity.isScrolling = true;
	}
	
	@Override
	public void b(WheelView arg0) {
		activity.isScrolling = false;
	}
}
