/*
 * Handles UI messages for the private album picker activity. what 2 appends the received
 * AlbumItem's entries to the activity's album list and refreshes its adapter. what 124 opens
 * WheelActivity for a result using the activity's request code.
 */
package com.valtetor.peipei.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.valtetor.peipei.activity.WheelActivity;
import com.valtetor.peipei.net.protocol.AlbumItem;
import com.valtetor.peipei.data.DataCallback;

final class ChatMessageHandler extends DataCallback {
	final ChatSelectPrivateAlbumActivity activity;

	ChatMessageHandler(ChatSelectPrivateAlbumActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// A NullPointerException from the base handling ends processing of this message before
			// the switch. Later messages are still handled.
			super.handleMessage(msg);
		} catch (NullPointerException e) {
			return;
		}
		switch (msg.what) {
		case 2:
			/* 图册列表 */
			AlbumItem itemAdapter = (AlbumItem) msg.obj;
			if(itemAdapter!=null){
				activity.albumList
				.addAll(itemAdapter);
			}
			
			// The adapter is refreshed even when no item arrived.
			activity.albumAdapter.notifyDataSetChanged();
			break;
		case 124:
			Intent intent = new Intent(activity, WheelActivity.class);
			activity.startActivityForResult(intent,
					activity.requestCode);
			break;

		default:
			break;
		}
	}
}
