package com.valtetor.peipei.model.service;

import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.request.LongConnectionModel;

/**
 * Owns the long chat connection: subscribes it for the logged-in user through
 * LongConnectionModel, and what the connection brings goes to the chat manager.
 */
public class ChatServiceManager {

	private static ChatServiceManager instance;

	public static synchronized ChatServiceManager getInstance() {
		if (instance == null) {
			instance = new ChatServiceManager();
		}
		return instance;
	}

	public void login(byte[] auth, int version, int uid, ChatMessageManager manager) {
		LongConnectionModel.getInstance().subscribe(auth, version, uid, manager);
	}
}
