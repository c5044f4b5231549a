/*
 * Builds one falling rose petal for RoseView. create sizes the petal from the given bitmap's
 * aspect ratio and places it at a random column one to twelve heights above the top. It also picks
 * a fall speed, a tilt and a turn rate, and takes the scaled bitmap from a static cache.
 */
package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtetor.peipei.util.ActivityHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class RosePetal {
 
	static HashMap bitmapCache = new HashMap();
 
	float x, y;
	float rotation; 
	float speed;
	float rotationSpeed;
	int width, height;
	Bitmap bitmap;
 
	static RosePetal create(Context context, float viewWidth, Bitmap bitmap) {
		RosePetal rosePetal = new RosePetal();
		int minSize = ActivityHelper.dpToPx(context, 15);  
		// Width lies between minSize and just under twice it; with minSize 30 it is 30 to 59, and
		// height keeps the bitmap's ratio.
		rosePetal.width = (int) (minSize + (minSize * (float) Math.random()));
		rosePetal.height = (int) (((float) bitmap.getHeight() / bitmap.getWidth()) *
				rosePetal.width);  
		rosePetal.x = (float) Math.random() * (viewWidth - rosePetal.width);
		rosePetal.y = 0-(rosePetal.height + 
				(rosePetal.height * new Random().nextInt(12)));
		rosePetal.speed = 20 + (float) Math.random() * 50;
		rosePetal.rotation = (float) Math.random() * 180 - 90;
		rosePetal.rotationSpeed = (float) Math.random() * 90 - 45; 

		// Static cache keyed by source bitmap and pixel width, shared by all rose petals.
		Object cacheKey = Arrays.asList(bitmap, Integer.valueOf(rosePetal.width));
		rosePetal.bitmap = (Bitmap) bitmapCache.get(cacheKey);
		if (rosePetal.bitmap == null) {
			rosePetal.bitmap = Bitmap.createScaledBitmap(bitmap, rosePetal.width,
					rosePetal.height, true);
			bitmapCache.put(cacheKey, rosePetal.bitmap);
		}
		return rosePetal;
	}

}
