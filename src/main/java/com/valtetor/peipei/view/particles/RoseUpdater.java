/*
 * Moves each of RoseView's petals down by speed times the seconds since the last frame and turns
 * it by rotationSpeed. A petal below the bottom restarts one height above the top at a new column
 * and speed; with speed 40 and a 25 ms frame, y grows by 1.
 */
package com.valtetor.peipei.view.particles;

class RoseUpdater implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {

	final RoseView view;

	RoseUpdater(RoseView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
		long time = System.currentTimeMillis();
		float t = (time - view.lastTime) / 1000.0F;

		view.lastTime = time;

		for (int i = 0; i < view.numFlakes; i++) {
			RosePetal flake = (RosePetal) view.flakes.get(i);
			flake.y += flake.speed * t;
			if (flake.y > view.getHeight()) {
				flake.y = 0 - flake.height;
				flake.x = (float) Math.random()
						* (view.getWidth() - flake.width);
				flake.speed = 20 + (float) Math.random() * 50;
			}
			flake.rotation += flake.rotationSpeed * t;
		}
		view.invalidate();
	}

}
