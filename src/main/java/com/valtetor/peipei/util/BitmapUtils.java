package com.valtetor.peipei.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers. */
public class BitmapUtils {

	/** The bitmap as JPEG bytes (quality 80); the bitmap is recycled afterwards. */
	public static byte[] compressAndRecycle(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		bitmap.recycle();
		return out.toByteArray();
	}
}
