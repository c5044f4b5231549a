/*
 * Animation listener that tells the owning hall fragment its animation has ended by posting empty
 * message 4869 to the fragment's handler; repeat and start events are ignored.
 */
package com.valtetor.peipei.activity.main;

import android.view.animation.Animation;

class AnimEndHandlerListener implements Animation.AnimationListener {

	final MainHallFragment owner;

	AnimEndHandlerListener(MainHallFragment mainHallFragment) {
		this.owner = mainHallFragment;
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
