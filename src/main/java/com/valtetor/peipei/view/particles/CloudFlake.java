/*
 * Builds one cloud sprite for CloudView, which CloudUpdater then moves rightward. create picks a
 * random size, a start point left of the view, a row and a speed, and takes its scaled bitmap from
 * a static cache.
 */
package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtetor.peipei.util.ActivityHelper;

import java.util.HashMap;
import java.util.Random;

public class CloudFlake {
 
	/**
	 * Shared by every cloud flake and keyed by pixel width; nothing in this class ever removes an
	 * entry.
	 */
	static HashMap bitmapCache = new HashMap();
 
	float x, y;
	float rotation; 
	float speed;
	float spin;
	int width, height;
	Bitmap bitmap;
 
	static CloudFlake create(Context context, float viewHeight, Bitmap bitmap) {
		CloudFlake flake = new CloudFlake();
		int minSize = ActivityHelper.dpToPx(context, 25);  
		flake.width = (int) (minSize + (minSize * (float) Math.random())); 
		flake.height = (int) (((float) bitmap.getHeight() / bitmap.getWidth()) *
				flake.width);  
		// nextInt(8) gives 0 to 7, so x starts one to eight widths left of the view; with width
		// 60, x is between -60 and -480.
		flake.x = 0-(flake.width + 
				(flake.width * new Random().nextInt(8)));
		flake.y = (float) Math.random() * (viewHeight - (int) flake.height);
		flake.speed = 30 + (float) Math.random() * 150;
		flake.rotation = 0F;
		flake.spin = 0F;
		flake.bitmap = (Bitmap) bitmapCache.get(Integer.valueOf(flake.width));
		if (flake.bitmap == null) { 
			flake.bitmap = Bitmap.createScaledBitmap(bitmap, flake.width,
					flake.height, true);
			bitmapCache.put(Integer.valueOf(flake.width), flake.bitmap);
		} 
		return flake;
	}

}
