/*
 * Image-loading callback for WelcomeActivity. Only a completed load with a non-null bitmap has an
 * effect: the bitmap goes onto the background image with center-crop scaling. Cancelled, failed
 * and started events are ignored, so after a failure the background keeps whatever it showed
 * before.
 */
package com.valtetor.peipei.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
	final WelcomeActivity activity;
	
	ImageLoadListener(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (loadedImage != null) {
			activity.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			activity.backgroundImage.setImageBitmap(loadedImage);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
}
