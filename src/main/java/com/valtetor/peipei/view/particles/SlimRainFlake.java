package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtetor.peipei.util.ActivityHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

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
		flake.height = (int) (((float) bitmap.getHeight() / bitmap.getWidth()) *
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

	/**
	 * A flake that falls from 1 to 12 heights above the top, tilted towards the centre, for the views
	 * whose flakes fall (MagicArrowFlake, RainFlake); it fills the flake it is given.
	 */
    static SlimRainFlake createFalling(SlimRainFlake flake, Context context, float viewWidth, float viewHeight, Bitmap originalBitmap) {

        // Size the flake
        int minSize = ActivityHelper.dpToPx(context, 7.0F);
        // Width is random in [minSize, 2 * minSize). If minSize is 14 px, that gives 14 to 27.
        flake.width = (int) ((float) minSize * (float) Math.random() + minSize);
        flake.height = (int) (((float) originalBitmap.getHeight() / originalBitmap.getWidth()) * flake.width);

        // Position the flake "above" the top of the screen, by a varying amount.
        flake.x = ((float) Math.random() * (viewWidth - flake.width));
        // nextInt(12) gives 0..11, so a flake starts between 1 and 12 flake heights above the top
        // edge.
        flake.y = (0 - (flake.height + ((float) new Random().nextInt(12) * flake.height)));

        // Speed is random in [20, 70).
        flake.speed = 20 + ((float) Math.random() * 50);

        float left = flake.x - (viewWidth / 2);
        float right = viewHeight / 2;
        flake.rotation = right / left;
        // Rotation is clamped to the range -45..45.
        if (flake.rotation > 45) flake.rotation = 45;
        else if (flake.rotation < -45) flake.rotation = -45;

        // Rotation speed is random in [-45, 45).
        flake.rotationSpeed = ((float) Math.random() * 90) - 45;

        // Scale the bitmap once for each source bitmap and flake size and cache it; falling flakes of
        // several views share this cache.
        flake.bitmap = (Bitmap) bitmapCache.get(Arrays.asList(originalBitmap, flake.width));
        if (flake.bitmap == null) {
            flake.bitmap = Bitmap.createScaledBitmap(originalBitmap, flake.width, flake.height, true);
            bitmapCache.put(Arrays.asList(originalBitmap, flake.width), flake.bitmap);
        }
        return flake;
    }
}
