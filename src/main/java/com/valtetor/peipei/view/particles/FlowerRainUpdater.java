/*
 * Advances every flake once per animator frame by the wall-clock time since the previous frame,
 * then redraws the view. Flowers fall down and to the left, and each exit off the bottom counts
 * toward the onFinish call; stars only fade in and out.
 */
package com.valtetor.peipei.view.particles;

import android.animation.ValueAnimator;

/**
 * Moves the flowers like RainUpdater and also counts how many times flowers leave the bottom.
 */
class FlowerRainUpdater implements ValueAnimator.AnimatorUpdateListener {
	final FlowerRainView view;

	FlowerRainUpdater(FlowerRainView cloudview) {
		view = cloudview;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		
		
		long l = System.currentTimeMillis();

		// This is the elapsed time in seconds, so motion does not depend on the animator's
		// duration: 16 ms gives f = 0.016.
		float f = (float) (l - view.lastTime) / 1000F;
		view.lastTime = l;
		
		for (int i = 0; i < view.numFlakes; ++i) {
			RainFlake flake = (RainFlake) view.flakes
					.get(i);
			if (!flake.isStar) {
				// Speed grows by 4 per frame, not per second: at speed 100 and f = 0.016, y gains
				// 1.6 + 2 = 3.6 and x loses 1.6.
				flake.speed += 4f;
				flake.y += f * flake.speed + 2f;
				flake.x -= f * flake.speed;

				if (flake.y > view.getHeight()) {
					flake.y = 0 - flake.height;
					if (flake.speed >= 250f)
						flake.speed = 50f + (float) Math.random() * 150f;
					view.finishedCount++;
					if(view.listener != null){
						// numFlakes includes stars. With 15 flowers and 5 stars, the 21st exit
						// calls onFinish, once.
						if(view.finishedCount == view.numFlakes + 1){
							
							view.listener.onFinish();
						}
					}
				}
				

				if (flake.x < 0f) {
					flake.x = ((float) Math.random() * (view
							.getWidth() - flake.width));
					if (flake.speed >= 250f)
						flake.speed = 50f + (float) Math.random() * 150f;
				}

				flake.rotation += f * flake.rotationSpeed;

			} else {
				// mode is one value shared by all stars, so the first star to reach 255 or 0
				// reverses the fade for all of them.
				flake.alpha += view.mode;
				if (flake.alpha >= 255)
					view.mode = -2;
				if (flake.alpha <= 0)
					view.mode = 2;
			}

		}
		view.invalidate();
	}
}
