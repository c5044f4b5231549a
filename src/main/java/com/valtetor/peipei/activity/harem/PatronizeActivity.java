/*
 * Plays a single scale-up animation on the patronize image and leaves what follows to
 * PatronizeAnimationListener.
 */
package com.valtetor.peipei.activity.harem;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;

/**
 * The patronize animation over the chosen member; when it ends the screen closes with result 1990.
 */
public class PatronizeActivity extends BaseActivity {

	View animationView;

	@Override
	protected void initViews() {
		animationView = findViewById(R.id.iv_patronize);
		// Grows from 20% to full size in both axes, pivoting on the view's centre, over 1500 ms.
		Animation animation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1500);
		animation.setAnimationListener(new PatronizeAnimationListener(this));
		animationView.startAnimation(animation);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_patronize;
	}
}
