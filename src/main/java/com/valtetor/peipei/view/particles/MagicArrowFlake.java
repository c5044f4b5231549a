package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One arrow of MagicArrowView: it falls from above the top, tilted towards the centre, and
 * MagicArrowUpdater drifts it sideways by its tilt.
 */
public class MagicArrowFlake extends SlimRainFlake {

	static MagicArrowFlake create(Context context, float viewWidth, float viewHeight, Bitmap bitmap) {
		// A new MagicArrowFlake is handed to createFalling, and the result is cast back to that
		// type.
		return (MagicArrowFlake) createFalling(new MagicArrowFlake(), context, viewWidth, viewHeight, bitmap);
	}
}
