/*
 * Scales the activity's clipped bitmap to 425 pixels wide, encodes it to bytes and posts them to
 * the activity's handler as message 16, which ClipResultHandler turns into the activity result.
 */
package com.valtetor.peipei.activity.mine;

import android.graphics.Bitmap;

import com.valtetor.peipei.util.BitmapUtils;

/**
 * 剪切图片任务
 */
class ClipCompressTask implements Runnable {

	final ClipViewActivity activity;
	ClipCompressTask(ClipViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		Bitmap clipBitmap = activity.getClipBitmap();
		// Using the same factor on both axes keeps the aspect ratio: a 600x600 clip gives a scale
		// of about 0.708 and a 425x425 result.
		float scale = 425.0F / clipBitmap.getWidth();
		Bitmap scaledBitmap = BitmapUtils.scaleBitmap(clipBitmap, scale, scale);
		byte[] resultArray = BitmapUtils.bitmapToBytes(scaledBitmap);
		activity.handler.sendMessage(activity.handler.obtainMessage(16, resultArray));
		if ((scaledBitmap != null) && (!scaledBitmap.isRecycled())) {
			scaledBitmap.recycle();
        }
	}
}
