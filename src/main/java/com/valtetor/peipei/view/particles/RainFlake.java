package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One flake of RainView or FlowerRainView: a falling one, or a star that stays where it is and
 * fades in and out (the updaters step its alpha).
 */
public class RainFlake extends SlimRainFlake {

	boolean isStar;
	int alpha;

	static RainFlake create(Context context, float viewWidth, float viewHeight, Bitmap bitmap, boolean isStar) {
		RainFlake flake = new RainFlake();
		createFalling(flake, context, viewWidth, viewHeight, bitmap);
		flake.isStar = isStar;
		if (isStar) {
			// Stars are drawn into a rectangle of their own size anywhere inside the view.
			flake.x = (float) Math.random() * (viewWidth - flake.width);
			flake.y = (float) Math.random() * (viewHeight - flake.height);
			flake.alpha = (int) (Math.random() * 255);
		}
		return flake;
	}
}
