/*
 * Animation listener that drops the head of the gift queue when its animation starts. When the
 * animation ends, it shows the second view with its entrance animation.
 */
package com.valtetor.peipei.activity.show;

import android.view.View;
import android.view.animation.Animation;

class SecondQueueAnimListener implements Animation.AnimationListener {

	final PeipeiShowActivity activity;

	SecondQueueAnimListener(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.secondView.setVisibility(View.VISIBLE);
		activity.secondView.startAnimation(activity.secondInAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// The emptiness check keeps remove(0) from throwing on an empty list.
		if(!activity.giftQueue.isEmpty()){
			activity.giftQueue.remove(0);
		}
	}
	
}
