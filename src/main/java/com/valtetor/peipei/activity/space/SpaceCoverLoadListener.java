/*
 * Image-loading listener for the space page cover: when a bitmap finishes loading it becomes the
 * background of SpaceActivity's coverView. The cancel, fail and start callbacks do nothing, so the
 * previous background stays in those cases.
 */
package com.valtetor.peipei.activity.space;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SpaceCoverLoadListener implements ImageLoadingListener {
	final SpaceActivity activity;
	SpaceCoverLoadListener(SpaceActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bmp) {
		if(bmp!=null){
			// A null bitmap leaves the current background unchanged; the drawable is built without
			// a Resources argument.
			activity.coverView.setBackgroundDrawable(new BitmapDrawable(bmp));
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

}
