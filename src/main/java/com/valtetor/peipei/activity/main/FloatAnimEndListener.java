/*
 * Animation listener that sends message 4361 to the owning hall fragment's handler through
 * MessageSender once the animation finishes; it ignores repeat and start events, so only the end
 * is reported.
 */
package com.valtetor.peipei.activity.main;

import android.view.animation.Animation;

import com.valtetor.peipei.util.message.MessageSender;

class FloatAnimEndListener implements Animation.AnimationListener {

	final MainHallFragment owner;

	FloatAnimEndListener(MainHallFragment mainHallFragment) {
		owner = mainHallFragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画结束响应
		MessageSender.sendMessage(this.owner.handler, 4361);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
