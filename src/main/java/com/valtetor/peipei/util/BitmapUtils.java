package com.valtetor.peipei.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;

/** The picture helpers (chat, profile, identity): bytes to send, the blurred background, small rounded previews. */
public class BitmapUtils {

	/** The picture as JPEG bytes (quality 80). */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// 80 is the JPEG quality, on a scale of 0 to 100.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}

	/** The bitmap as JPEG bytes (quality 80); the bitmap is recycled afterwards. */
	public static byte[] compressAndRecycle(Bitmap bitmap) {
		byte[] bytes = bitmapToBytes(bitmap);
		// Recycled only after compressing. The caller must not use the bitmap afterwards.
		bitmap.recycle();
		return bytes;
	}

	/** A blurred copy: scaled down to an eighth and back up. */
	public static Bitmap blurBitmap(Bitmap bitmap) {
		// Kept at least 1 so tiny pictures still scale. For example, 100x30 becomes 12x3 and is
		// then scaled back to 100x30.
		int w = Math.max(1, bitmap.getWidth() / 8);
		int h = Math.max(1, bitmap.getHeight() / 8);
		Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
		return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
	}

	/** The picture scaled to width x height. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/** The picture scaled by sx and sy. */
	public static Bitmap scaleBitmap(Bitmap bitmap, float sx, float sy) {
		// Rounded and kept at least 1. For example, 101 wide at 0.5 gives 51, since 50.5 rounds
		// up.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * sx)),
				Math.max(1, Math.round(bitmap.getHeight() * sy)), true);
	}

	/** The picture as JPEG bytes of the given quality. */
	public static byte[] compressBitmap(Bitmap bitmap, int quality) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		return out.toByteArray();
	}

	/** The picture as JPEG bytes of quality 80, null for no picture; recycle frees the picture. */
	public static byte[] compressJpeg(Bitmap bitmap, boolean recycle) {
		if (bitmap == null) {
			return null;
		}
		byte[] bytes = compressBitmap(bitmap, 80);
		if (recycle) {
			bitmap.recycle();
		}
		return bytes;
	}

	/** A copy with corners of the given radius. */
	public static Bitmap roundCornersScaled(Bitmap bitmap, int radius) {
		// ARGB_8888 keeps alpha, so the cut corners stay transparent.
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The rounded rectangle is drawn first as the mask for the picture.
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// SRC_IN keeps the picture only where the mask was drawn, so the mask must be drawn before
		// the picture.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return out;
	}
}
