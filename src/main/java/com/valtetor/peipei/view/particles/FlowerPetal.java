/*
 * Builds one falling petal for FlowerView. create sizes the petal from the given bitmap's aspect
 * ratio and places it at a random column one to twelve heights above the top. It also picks a fall
 * speed, a tilt and a turn rate, and takes the scaled bitmap from a static cache so petals of the
 * same source and width share one copy.
 */
package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtetor.peipei.util.ActivityHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class FlowerPetal {
 
	static HashMap bitmapCache = new HashMap();
 
	float x, y;
	float rotation; 
	float speed;
	float rotationSpeed;
	int width, height;
	Bitmap bitmap;
 
	static FlowerPetal create(Context context, float viewWidth, Bitmap bitmap) {
		FlowerPetal flowerPetal = new FlowerPetal();
		int minSize = ActivityHelper.dpToPx(context, 25);  
		// Width spans minSize to minSize + 9 pixels, since the random part stays below 10 and the
		// cast truncates.
		flowerPetal.width = (int) (minSize + (10 * (float) Math.random()));
		flowerPetal.height = (int) (((float) bitmap.getHeight() / bitmap.getWidth()) *
				flowerPetal.width);  
		flowerPetal.x = (float) Math.random() * (viewWidth - flowerPetal.width);
		flowerPetal.y = 0-(flowerPetal.height + 
				(flowerPetal.height * new Random().nextInt(12)));
		flowerPetal.speed = 20 + (float) Math.random() * 50;
		flowerPetal.rotation = (float) Math.random() * 180 - 90;
		flowerPetal.rotationSpeed = (float) Math.random() * 90 - 45; 

		// Static cache keyed by source bitmap and pixel width, shared by all petals.
		Object cacheKey = Arrays.asList(bitmap, Integer.valueOf(flowerPetal.width));
		flowerPetal.bitmap = (Bitmap) bitmapCache.get(cacheKey);
		if (flowerPetal.bitmap == null) {
			flowerPetal.bitmap = Bitmap.createScaledBitmap(bitmap, flowerPetal.width,
					flowerPetal.height, true);
			bitmapCache.put(cacheKey, flowerPetal.bitmap);
		}
		return flowerPetal;
	}

}
