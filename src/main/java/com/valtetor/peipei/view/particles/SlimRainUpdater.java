/*
 * Scatters SlimRainView's flakes outward from a point below the centre. Each frame moves every
 * flake along one of twelve fixed directions by twice its speed times the elapsed seconds, then
 * turns it. Any flake that leaves the bounds goes back to the start point, and that reset counts
 * toward onComplete. It reads and writes the view's lastTime, flakes, numFlakes and finishedCount.
 */
package com.valtetor.peipei.view.particles;

import android.animation.ValueAnimator;

class SlimRainUpdater implements ValueAnimator.AnimatorUpdateListener {

	final SlimRainView view;

	SlimRainUpdater(SlimRainView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		long time = System.currentTimeMillis();
		float t = (time - view.lastTime) / 1000.0F;

		view.lastTime = time;

		for (int i = 0; i < view.numFlakes; i++) {
			SlimRainFlake flake = (SlimRainFlake) view.flakes.get(i);
			// each flake index picks one of twelve drift directions
			int b = i % 12;
			// With 36 flakes, each of the twelve cases drives three of them. In cases 4 to 9, one
			// axis moves only by a random jitter below 1 pixel per frame.
			switch (b) {
			case 0:
				flake.y += flake.speed * t * 2;
				// The random term adds under 1 pixel per frame and is not scaled by t; with speed
				// 100 and a 16 ms frame, the main step is 3.2 pixels.
				flake.x += flake.speed * t * 2 + (float) Math.random();
				break;
			case 1:
				flake.y -= flake.speed * t * 2;
				flake.x -= flake.speed * t * 2 + (float) Math.random();
				break;
			case 2:
				flake.y -= flake.speed * t * 2 + (float) Math.random();
				flake.x += flake.speed * t * 2;
				break;
			case 3:
				flake.y += flake.speed * t * 2;
				flake.x -= flake.speed * t * 2 + (float) Math.random();
				break;
			case 4:
				flake.y -= flake.speed * t * 2 + (float) Math.random();
				flake.x -= (float) Math.random();
				break;
			case 5:
				flake.y -= (float) Math.random();
				flake.x += flake.speed * t * 2 + (float) Math.random();
				break;
			case 6:
				flake.y += (float) Math.random();
				flake.x -= flake.speed * t * 2 + (float) Math.random();
				break;
			case 7:
				flake.y -= flake.speed * t * 2 + (float) Math.random();
				flake.x += (float) Math.random();
				break;
			case 8:
				flake.y += (float) Math.random();
				flake.x += flake.speed * t * 2 + (float) Math.random();
				break;
			case 9:
				flake.y -= (float) Math.random();
				flake.x -= flake.speed * t * 2 + (float) Math.random();
				break;
			case 10:
				flake.y -= flake.speed * t * 2 + (float) Math.random();
				flake.x -= flake.speed * t * 2;
				break;
			case 11:
				flake.y -= flake.speed * t * 2;
				flake.x += flake.speed * t * 2 + (float) Math.random();
				break;
			}
			// A flake may run up to one view width past either side, or one height below the
			// bottom, before it resets, but crossing the top resets it at once.
			if (flake.y < 0 || flake.x > view.getWidth() * 2
					|| flake.y > view.getHeight() * 2
					|| flake.x < -view.getWidth()) {
				flake.y = view.getHeight() / 2 + 100;
				flake.x = view.getWidth() / 2;
				flake.speed = 20 + (float) Math.random() * 50;
				// Counts resets, not distinct particles, and is never reset. When it reaches
				// numFlakes, onComplete is called once.
				view.finishedCount++;
				if (view.listener != null
						&& view.finishedCount == view.numFlakes) {
					view.listener.onComplete();
				}
			}
			flake.rotation += flake.rotationSpeed * t;
		}
		view.invalidate();
	}

}
