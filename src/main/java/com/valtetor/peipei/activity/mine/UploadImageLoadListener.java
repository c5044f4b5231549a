/*
 * Turns a loaded image into upload bytes. Only the completion callback acts: it scales the bitmap
 * to 640 pixels wide, stores the result of compressing it with 80 on the activity, and sends
 * message 2 once bytes exist.
 */
package com.valtetor.peipei.activity.mine;

import android.graphics.Bitmap;
import android.view.View;

import com.valtetor.peipei.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class UploadImageLoadListener implements ImageLoadingListener {

	final UploadIdentifyActivity activity;
	
	UploadImageLoadListener(UploadIdentifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			// scale to a width of 640 pixels
			float resultScale = 640f / (float) loadedImage.getWidth();
			Bitmap resultBitmap = BitmapUtils.scaleBitmap(loadedImage,
					resultScale, resultScale);
			activity.imageBytes = BitmapUtils.compressBitmap(resultBitmap, 80);
			if (activity.imageBytes != null) {
				activity.messageHandler.sendEmptyMessage(2);
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

}
