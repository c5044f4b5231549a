package com.valtetor.peipei.model.chat.send;

import android.app.Activity;

import com.valtetor.momomeinv.R;

import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/**
 * Sends a stored video message once its file is on the storage (VideoUploadTask): the peer gets
 * the video's key, and the record turns sent or failed on the answer.
 */
public class VideoSender extends ChatSendBase {

	private static VideoSender instance;

	public static synchronized VideoSender getInstance() {
		if (instance == null) {
			instance = new VideoSender();
		}
		return instance;
	}

	/**
	 * The record must already carry its file key, local id, peer and creation time from the
	 * upload.
	 */
	public void sendVideo(Activity activity, ChatMessageRecord record, String nick, int sex, DataCallback callback) {
		mActivity = activity;
		mManager = callback;
		// The conversation row shows the video label instead of the key.
		dispatchMessage(activity, nick, sex, record.getToUid(), 0, activity.getString(R.string.session_video),
				record.getCreateTime());
		// Only the key's bytes are sent; the video itself stays on the storage.
		sendToServer(activity, record.getFileKey().getBytes(), MessageContentType.VIDEO.getValue(), 0,
				record.getToUid(), "", nick, sex, record.getLocalId(), record);
	}
}
