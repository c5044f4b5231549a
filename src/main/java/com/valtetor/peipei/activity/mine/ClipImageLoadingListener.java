/*
 * Image-loader callback for ClipViewActivity that reacts only to a completed load; start, failure
 * and cancel do nothing. On completion it records the image size and rejects images under 425
 * pixels on either side. It then shows the image and sets up the clip frame and the matrix.
 */
package com.valtetor.peipei.activity.mine;

import android.graphics.Bitmap;
import android.view.View;

import com.valtetor.peipei.util.ActivityHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载监听
 */
class ClipImageLoadingListener implements ImageLoadingListener {

	final ClipViewActivity activity;
	
	ClipImageLoadingListener(ClipViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ActivityHelper.dismissProgress();
		if (loadedImage != null) {
			activity.imageWidth = loadedImage.getWidth();
			activity.imageHeight = loadedImage.getHeight();
			
			// 图片小于425像素时不能剪切
			if (activity.imageWidth < 425 
					|| activity.imageHeight < 425) {
				ActivityHelper.showToast(activity, "图片太小，请重新上传");
				activity.finish();
			}
			
			activity.imageView.setImageBitmap(loadedImage);
			// Bounds are read after setImageBitmap, since getDrawable returns the drawable that
			// call installed.
			activity.imageBounds = activity.imageView.getDrawable().getBounds();
			
			activity.initClipFrame();
			activity.fitImage(activity.imageWidth, activity.imageHeight);
			activity.centerImage();
			// activity.matrix is applied only after initClipFrame, fitImage and centerImage have
			// run.
			activity.imageView.setImageMatrix(activity.matrix);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
