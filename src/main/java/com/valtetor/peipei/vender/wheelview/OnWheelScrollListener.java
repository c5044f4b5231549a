package com.valtetor.peipei.vender.wheelview;

/**
 * Told when the user starts and stops turning the wheel.
 */
public interface OnWheelScrollListener {

	/**
	 * Called at the first move of a touch; onScrollingFinished follows on up or cancel.
	 */
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
