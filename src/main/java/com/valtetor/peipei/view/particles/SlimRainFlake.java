package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtetor.peipei.util.ActivityHelper;

import java.util.HashMap;

/**
 * One slim-rain particle. Every particle starts from the same point.
 */
public class SlimRainFlake {
 
	static HashMap bitmapCache = new HashMap();
 
	float x, y;
	float rotation; 
	float speed;
	float rotationSpeed;
	int width, height;
	Bitmap bitmap;
 
	static SlimRainFlake create(Context context, float viewWidth, float viewHeight, Bitmap bitmap) {
		SlimRainFlake flake = new SlimRainFlake();
		int minSize = ActivityHelper.dpToPx(context, 30);  
		flake.width = (int) (minSize + (minSize * (float) Math.random())); 
		flake.height = (int) ((bitmap.getHeight() / bitmap.getWidth()) *
				flake.width);  

		// x and y are the bitmap's top-left. The bitmap therefore starts right of centre and 100
		// px below the middle.
		flake.x = viewWidth/2;
		flake.y = viewHeight/2 + 100;
		// Speed is 30..180 px/s at creation. SlimRainUpdater reassigns 20..70 after a reset.
		flake.speed = (float) Math.random() * 150 + 30;
		// Initial tilt is -90..90 degrees, turning at -45..45 degrees per second.
		flake.rotation = (float) Math.random() * 180 - 90;
		flake.rotationSpeed = (float) Math.random() * 90 - 45; 

		// Static cache keyed by pixel width, shared by every particle.
		flake.bitmap = (Bitmap) bitmapCache.get(Integer.valueOf(flake.width));
		if (flake.bitmap == null) {
			flake.bitmap = Bitmap.createScaledBitmap(bitmap, flake.width,
					flake.height, true);
			bitmapCache.put(Integer.valueOf(flake.width), flake.bitmap);
		}
		return flake;
	}

}
