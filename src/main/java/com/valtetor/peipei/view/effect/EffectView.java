package com.valtetor.peipei.view.effect;

/**
 * The listener type of the effects whose view reports completion (ArrowAnimationDialog).
 */
public interface EffectView {

	/**
	 * EffectView declares no methods of its own; it only holds this listener type.
	 */
	public interface EffectListener {
		public void onComplete();
	}
}
