package com.valtetor.peipei.activity.chat.helper;

import android.content.Context;

import com.valtetor.peipei.storage.db.DatabaseHelper;

/** Opens the chat's local store (its tables made) at start-up. */
public class ChatDataManager {

	private static ChatDataManager instance;

	public static synchronized ChatDataManager getInstance() {
		if (instance == null) {
			instance = new ChatDataManager();
		}
		return instance;
	}

	public void init(Context context) {
		// Asking for the writable database is what opens the store. The returned handle is not
		// kept.
		DatabaseHelper.getInstance(context).getWritableDatabase();
	}
}
