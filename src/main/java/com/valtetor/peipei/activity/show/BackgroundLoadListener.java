/*
 * Image-loader callback that sets a blurred bitmap as the show activity's root-layout background.
 * A completed load uses the loaded image. A failed load goes straight to the bundled default
 * background. Either way the bitmap is blurred and applied only if every step returns non-null;
 * otherwise the background is left as it was. Cancel and start callbacks do nothing.
 */
package com.valtetor.peipei.activity.show;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BackgroundLoadListener implements ImageLoadingListener {

	final PeipeiShowActivity  activity;
	
	BackgroundLoadListener(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage == null) {
			loadedImage = activity.cacheManager.loadBitmap("drawable://" + R.drawable.show_bg_default);
		}
		if (loadedImage != null) {
			loadedImage = BitmapUtils.blurBitmap(loadedImage);
			if (loadedImage != null) {
				activity.rootLayout.setBackgroundDrawable(new BitmapDrawable(loadedImage));
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		Bitmap loadedImage = null;
		loadedImage = activity.cacheManager.loadBitmap("drawable://" + R.drawable.show_bg_default);
		if (loadedImage != null) {
			loadedImage = BitmapUtils.blurBitmap(loadedImage);
			if (loadedImage != null) {
				activity.rootLayout.setBackgroundDrawable(new BitmapDrawable(loadedImage));
			}
		}
	}
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
	
}
