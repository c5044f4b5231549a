package com.valtetor.peipei.view.particles;

class MagicArrowUpdater implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {

	final MagicArrowView view;

	MagicArrowUpdater(MagicArrowView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
		long time = System.currentTimeMillis();
		// Seconds since the previous update, so motion depends on elapsed time, not frame rate.
		float t = (time - view.lastTime) / 1000.0F;

		view.lastTime = time;

		for (int i = 0; i < view.numFlakes; i++) {
			MagicArrowFlake flake = (MagicArrowFlake) view.flakes.get(i);
			// tilted arrows drift sideways, faster the stronger the tilt
			if (flake.rotation < 0) {
				flake.x += ((flake.speed * t * Math.abs(flake.rotation)) / 10) * 3;
			} else if (flake.rotation > 0) {
				flake.x -= ((flake.speed * t * Math.abs(flake.rotation)) / 10) * 3;
			}
			// Fall rate is speed * 15 px/s. For example, a speed of 20..70 after a recycle gives
			// 300..1050 px/s.
			flake.y += (flake.speed * t) * 15;
			if (flake.y > view.getHeight()) {
				flake.y = 0 - flake.height;
				flake.x = (float) Math.random()
						* (view.getWidth() - flake.width);
				flake.speed = 20 + (float) Math.random() * 50;
				// Counts recycles, not distinct arrows, and is never reset. When it reaches
				// numFlakes, onComplete is called once.
				view.finishedCount++;
				if (view.listener != null
						&& view.finishedCount == view.numFlakes) {
					view.listener.onComplete();
				}
			}
		}
		view.invalidate();
	}
}
