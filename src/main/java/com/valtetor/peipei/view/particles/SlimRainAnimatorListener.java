/*
 * Reports completion when the SlimRainView animator ends. Because the animator repeats without
 * end, this runs only when it is cancelled or ended while this listener is attached.
 */
package com.valtetor.peipei.view.particles;

import android.animation.Animator;

class SlimRainAnimatorListener implements Animator.AnimatorListener{

	final SlimRainView view;
	
	SlimRainAnimatorListener(SlimRainView view){
		this.view = view;
	}
	@Override
	public void onAnimationCancel(Animator animation) {  
	}

	@Override
	public void onAnimationEnd(Animator animation) { 
		view.animator.cancel();
		if(view.listener != null) {
			view.listener.onComplete();
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) { 
	}

	@Override
	public void onAnimationStart(Animator animation) { 
	}
	
}
