package com.valtetor.peipei.view.particles;

import android.content.Context;

import com.valtetor.peipei.view.effect.FireView;

/**
 * The fire effect of FireAnimationDialog2: a FireView that reports its end as onAnimationEnd.
 */
public class FireAnimationView extends FireView {

	public FireAnimationView(Context context, FireAnimationListener listener) {
		// The method reference turns closeDialog into the listener's onAnimationEnd. A null
		// listener throws NullPointerException here, at construction.
		super(context, listener::onAnimationEnd);
	}

	public interface FireAnimationListener {
		public void onAnimationEnd();
	}
}
