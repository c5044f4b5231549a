/*
 * Sets the chat screen's background to a blurred copy of a loaded image. When a load yields no
 * bitmap or fails, it falls back to a fixed drawable loaded through the owner's cache manager. Any
 * bitmap obtained goes through the same blur-and-set step on the owner's background view, while
 * started and cancelled loads change nothing.
 */
package com.valtetor.peipei.activity.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.valtetor.peipei.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

//聊天背景
final class BackgroundImageListener implements ImageLoadingListener {
	final ChatActivity owner ;
	BackgroundImageListener(ChatActivity owner){
		this.owner = owner;
	}
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// A completed load can still hand over a null bitmap. It is then treated like a failure
		// and the fallback drawable is tried; if that is null too, or blurring returns null, the
		// background stays as it was.
		if (loadedImage == null) {
			loadedImage = owner.cacheManager
					.loadBitmap("drawable://2130838235");
		}
		if (loadedImage != null) {
			Bitmap bitmap = BitmapUtils.blurBitmap(loadedImage);
			if (bitmap != null) {
				BitmapDrawable bd = new BitmapDrawable(bitmap);
				owner.backgroundView.setBackgroundDrawable(bd);
			}
		}

	}

	public void onLoadingStarted(String imageUri, View view) {
	}

	@SuppressWarnings("deprecation")
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		Bitmap loadedImage = owner.cacheManager
				.loadBitmap("drawable://2130838235");
		if (loadedImage != null) {
			Bitmap bitmap = BitmapUtils.blurBitmap(loadedImage);
			if (bitmap != null) {
				BitmapDrawable bd = new BitmapDrawable(bitmap);
				owner.backgroundView.setBackgroundDrawable(bd);
			}
		}
	}

	public void onLoadingCancelled(String imageUri, View view) {
	}
}
