/*
 * Image-loading callback for the chosen room's picture. When the load completes, it stores a
 * round-cornered floating icon in BAApplication, makes the room current and starts
 * PeipeiFloatingService. Cancelled, failed and started events do nothing, so the service starts
 * only after a completed load.
 */
package com.valtetor.peipei.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.protocol.show.RoomItem;
import com.valtetor.peipei.service.PeipeiFloatingService;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FloatingIconLoadListener implements ImageLoadingListener {

	final RoomItem room;
	final MainActivity activity;

	FloatingIconLoadListener(MainActivity activity, RoomItem selectedRoom) {
		super();
		this.activity = activity;
		this.room = selectedRoom;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// 保存圆角头像
		if (loadedImage == null) {
			// A null bitmap falls back to the bundled default drawable, so an icon is always
			// stored before the service starts.
			BAApplication.floatIcon = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.casino_xiu_moren);
		} else {
			// The corner size is 44 dp converted to pixels for this activity's display.
			BAApplication.floatIcon = BitmapUtils.roundCornersScaled(loadedImage,
					ActivityHelper.dpToPx(activity, 44.0F));
		}

		// The room becomes current only here, after the icon is ready and just before the service
		// is started.
		BAApplication.currentRoom = room;

		Intent intent = new Intent(activity, PeipeiFloatingService.class);
		activity.startService(intent);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
}
