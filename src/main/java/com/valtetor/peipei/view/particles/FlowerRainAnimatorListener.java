/*
 * Handles the end of FlowerRainView's animator by cancelling it and calling the view's
 * OnFinishListener if one is set. The animator repeats forever, so this runs only when it is
 * cancelled or ended from outside. For that reason onSizeChanged removes the listeners before it
 * cancels.
 */
package com.valtetor.peipei.view.particles;

import android.animation.Animator;

class FlowerRainAnimatorListener implements Animator.AnimatorListener {
	final FlowerRainView view;

	FlowerRainAnimatorListener(FlowerRainView cloudview) {
		view = cloudview;
	}

	public void onAnimationCancel(Animator animation) {

	}

	public void onAnimationEnd(Animator animation) {
		
		view.animator.cancel();
		if(view.listener != null){
			view.listener.onFinish();
		}
	}

	public void onAnimationRepeat(Animator animation) {

	}

	public void onAnimationStart(Animator animation) {

	}
}
