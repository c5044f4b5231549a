package com.valtetor.peipei.activity.chat.helper;

import android.content.Context;

import com.valtetor.peipei.activity.chat.face.FaceManager;

/** Readies the chat's face table at start-up, so that the first chat screen needs not. */
public class ChatPreloader {

	private static ChatPreloader instance;

	public static synchronized ChatPreloader getInstance() {
		if (instance == null) {
			instance = new ChatPreloader();
		}
		return instance;
	}

	public void init(Context context) {
		// The first getInstance call builds the face and sticker tables. The instance itself is
		// not needed here.
		FaceManager.getInstance();
	}
}
