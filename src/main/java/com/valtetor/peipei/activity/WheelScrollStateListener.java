/*
 * Scroll listener that sets WheelActivity.isScrolling to true when the wheel starts scrolling and
 * back to false when it stops, so the flag follows the wheel's motion.
 */
package com.valtetor.peipei.activity;

import com.valtetor.peipei.vender.wheelview.WheelView;
import com.valtetor.peipei.vender.wheelview.OnWheelScrollListener;

class WheelScrollStateListener implements OnWheelScrollListener {
	final WheelActivity activity;
	
	WheelScrollStateListener(WheelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollingStarted(WheelView arg0) {
		activity.isScrolling = true;
	}
	
	@Override
	public void onScrollingFinished(WheelView arg0) {
		activity.isScrolling = false;
	}
}
