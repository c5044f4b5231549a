package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One flake of RainView or FlowerRainView: a falling one, or a star that stays where it is and
 * fades in and out (the updaters step its alpha).
 */
public class RainFlake extends SlimRainFlake {

	/**
	 * isStar picks the updaters' branch: stars never move, they only fade.
	 */
	boolean isStar;
	/**
	 * Alpha is read only for stars and passed to Paint.setAlpha.
	 */
	int alpha;

	static RainFlake create(Context context, float viewWidth, float viewHeight, Bitmap bitmap, boolean isStar) {
		RainFlake flake = new RainFlake();
		createFalling(flake, context, viewWidth, viewHeight, bitmap);
		flake.isStar = isStar;
		if (isStar) {
			// Stars are drawn into a rectangle of their own size anywhere inside the view.
			flake.x = (float) Math.random() * (viewWidth - flake.width);
			flake.y = (float) Math.random() * (viewHeight - flake.height);
			// All stars start unseen and fade in together; the updaters step them by one shared mode.
			flake.alpha = 0;
		}
		return flake;
	}
}
