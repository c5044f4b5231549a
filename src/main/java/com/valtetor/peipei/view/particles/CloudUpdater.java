/*
 * Moves each of CloudView's flakes rightward on every animator frame by speed times the seconds
 * since view.lastTime. A flake past the right edge comes back just off the left edge with a new
 * row and a speed of 30 to 180.
 */
package com.valtetor.peipei.view.particles;

class CloudUpdater implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {

	final CloudView view;

	CloudUpdater(CloudView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
		long time = System.currentTimeMillis();
		float t = (time - view.lastTime) / 1000.0F;

		view.lastTime = time;

		for (int i = 0; i < view.numFlakes; i++) {
			CloudFlake flake = (CloudFlake) view.flakes.get(i);
			flake.x += flake.speed * t;
			if (flake.x > view.getWidth()) {
				flake.x = 0 - (flake.width);
				flake.y = (float) Math.random()
						* (view.getHeight() - flake.height);
				flake.speed = 30 + (float) Math.random() * 150;
			}
		}
		view.invalidate();
	}

}
