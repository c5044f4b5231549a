/*
 * Runnable that reveals the broadcast menu by starting the caller-supplied animation on it and
 * making it visible.
 */
package com.valtetor.peipei.activity.show;

import android.view.View;
import android.view.animation.Animation;

class ShowButtonAnimRunnable implements Runnable {

	final PeipeiShowActivity activity;
	final Animation animation;

	ShowButtonAnimRunnable(PeipeiShowActivity showActivity, Animation animation) {
		this.activity = showActivity;
		this.animation = animation;
	}

	@Override
	public void run() {
		activity.broadcastMenu.startAnimation(animation);
        activity.broadcastMenu.setVisibility(View.VISIBLE);
	}
	
}
