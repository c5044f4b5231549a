/*
 * Animation listener that posts empty message 4869 to the hall fragment's handler when its
 * animation ends, the same id AnimEndHandlerListener sends; repeat and start events are ignored.
 */
package com.valtetor.peipei.activity.main;

import android.view.animation.Animation;

/**
 * 动画结束监听
 */
class PanelAnimEndListener implements Animation.AnimationListener {

	final MainHallFragment owner;

	PanelAnimEndListener(MainHallFragment mainHallFragment) {
		owner = mainHallFragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画结束
		owner.handler.sendEmptyMessage(4869);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
