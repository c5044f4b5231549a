package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtetor.peipei.util.ActivityHelper;

import java.util.HashMap;
import java.util.Random;

public class SlimRainFlake {
	
    int width;
    int height;
    float x;
    float y;
    float speed;
    float rotation;
    float rotationSpeed;

    /**
     * Static cache keyed by width, shared by every flake for as long as the class is loaded.
     */
    static HashMap bitmapCache = new HashMap();
    Bitmap bitmap;
    
    static SlimRainFlake create(Context context, float viewWidth, float viewHeight, Bitmap originalBitmap) {
    	SlimRainFlake flake = new SlimRainFlake();

        // Size the flake
        int minSize = ActivityHelper.dpToPx(context, 7.0F);
        // Width is random in [minSize, 2 * minSize). If minSize is 14 px, that gives 14 to 27.
        flake.width = (int) ((float) minSize * (float) Math.random() + minSize);
        flake.height =  ((int)(originalBitmap.getHeight()/originalBitmap.getWidth()) * flake.width);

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

        // Scale the bitmap once for each flake size and cache it.
        flake.bitmap = (Bitmap) bitmapCache.get(flake.width);
        if (flake.bitmap == null) {
            flake.bitmap = Bitmap.createScaledBitmap(originalBitmap, flake.width, flake.height, true);
            bitmapCache.put(flake.width, flake.bitmap);
        }
        return flake;
    }
}
