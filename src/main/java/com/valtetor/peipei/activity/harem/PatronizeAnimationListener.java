/*
 * Closes PatronizeActivity once its animation ends by hiding animationView, setting result code
 * 1990 for the caller and finishing; start and repeat events do nothing.
 */
package com.valtetor.peipei.activity.harem;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class PatronizeAnimationListener implements AnimationListener {

	final PatronizeActivity activity;

	PatronizeAnimationListener(PatronizeActivity patronizeActivity) {
		this.activity = patronizeActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animationView.setVisibility(View.GONE);
		// setResult has to run before finish so the calling activity receives the code.
		activity.setResult(1990);
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	

}
