package com.valtetor.peipei.view.particles;

import android.content.Context;

import com.valtetor.peipei.view.effect.AnimationEffect;

/**
 * The rose rain of RoseRainDialog: RoseView's petals for two rounds of its animator, then the
 * listener hears the end.
 */
public class RoseRainView extends RoseView {

	public RoseRainView(Context context, RoseRainListener listener) {
		super(context);
		// A repeat count of 1 plays the animation twice, and the end is reported only after the
		// second round.
		animator.setRepeatCount(1);
		// RoseRainListener extends AnimationEndListener, so the listener can be passed straight to
		// AnimationEffect.
		animator.addListener(new AnimationEffect(listener));
	}

	public interface RoseRainListener extends AnimationEffect.AnimationEndListener {
	}
}
