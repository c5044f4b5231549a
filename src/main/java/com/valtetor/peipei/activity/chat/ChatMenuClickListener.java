/*
 * Handles taps on the chat screen's extra-actions menu. It matches the tapped item's label text
 * against fixed Chinese labels, then opens the picker, dialog or activity for that action on the
 * owning ChatActivity. Each started screen gets its own request code (1010, 1012, 1013, 1014,
 * 1020), which tells its result apart from the others.
 */
package com.valtetor.peipei.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.dialog.FingerGuessDialog;
import com.valtetor.peipei.activity.redpacket.SendRedPacketActivity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.util.PhotoPicker;

class ChatMenuClickListener implements AdapterView.OnItemClickListener {
	final ChatActivity activity;

	ChatMenuClickListener(ChatActivity paramChatActivity) {
		activity = paramChatActivity;
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The labels come from the adapter items, so a label renamed in the menu list no longer
		// matches any branch here. An empty or null item does nothing.
		String item = (String) adapter.getAdapter().getItem(position);
		if (!TextUtils.isEmpty(item)) {
			if (item.equals("照片")) {
				activity.inputPanel.setVisibility(View.GONE);
				// The only differences from the 拍照 branch below are the boolean flag and the
				// request code (1020 here, 1010 there).
				PhotoPicker.pick(activity, true, 1020);
			} else if (item.equals("拍照")) {
				activity.inputPanel.setVisibility(View.GONE);
				PhotoPicker.pick(activity, false, 1010);
			} else if (item.equals("猜拳")) {
				// The dialog gets the chat's type, group and handler, and does not hide the input
				// panel first.
				new FingerGuessDialog(activity, activity.chatType,
						activity.isVisible, activity.groupId, activity.groupName,
						activity.messageHandler).showDialog();
			} else if (item.equals("发红包")) {
				activity.inputPanel.setVisibility(View.GONE);
				Bundle bundle = new Bundle();
				// The group id and name go to the red packet screen under these keys, and its
				// result comes back under request code 1013.
				bundle.putInt("str_group_id", activity.groupId);
				bundle.putString("str_group_name", activity.groupName);
				ActivityHelper.startActivityForResultWithBundle(activity,
						SendRedPacketActivity.class, bundle, 1013);
			} else if (item.equals("阅后即焚")) {
			    activity.toggleBurnAfterRead();
			} else if (item.equals("视频")) {
				// Video selection stops with a toast when PathManager reports the SD card as
				// unavailable.
				if (!PathManager.isSdCardAvailable()) {
					ActivityHelper.showToastRes((Context) activity, R.string.nosdcard);
					return;
				}
				ActivityHelper.startActivityForResultWithBundle(activity,
						SelectVedioActivity.class, null, 1012);
			} else if (item.equals("私密相册")) {
				ActivityHelper.startActivityForResultWithBundle(activity,
						ChatSelectPrivateAlbumActivity.class, null, 1014);
			}
		}
	}
}
