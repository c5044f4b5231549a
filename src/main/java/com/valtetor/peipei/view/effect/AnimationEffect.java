package com.valtetor.peipei.view.effect;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Reports the end of an effect's animation to its AnimationEndListener; a cancel() ends it too.
 */
public class AnimationEffect extends AnimatorListenerAdapter {

	private final AnimationEndListener listener;

	public AnimationEffect(AnimationEndListener listener) {
		this.listener = listener;
	}

	/**
	 * This runs once when the animation finishes, after all repeats, not on each repeat.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		// With no listener, the end is ignored.
		if (listener != null) {
			listener.onAnimationEnd();
		}
	}

	public interface AnimationEndListener {
		public void onAnimationEnd();
	}
}
