package com.valtetor.peipei.model.service;

import android.content.Context;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.model.request.LongConnectionModel;

/**
 * Owns the long chat connection: subscribes it for the logged-in user through
 * LongConnectionModel, and what the connection brings goes to the chat manager.
 */
public class ChatServiceManager {

	private static ChatServiceManager instance;

	/**
	 * Created on the first call; synchronized so two threads can't each make their own instance.
	 */
	public static synchronized ChatServiceManager getInstance() {
		if (instance == null) {
			instance = new ChatServiceManager();
		}
		return instance;
	}

	/**
	 * chatConnected is set after subscribing, so connect won't subscribe again until disconnect
	 * clears it.
	 */
	public void login(byte[] auth, int version, int uid, ChatMessageManager manager) {
		LongConnectionModel.getInstance().subscribe(auth, version, uid, manager);
		BAApplication.chatConnected = true;
		BAApplication.imClient = this;
	}

	/** The user logs out: the long connection closes and the app has no chat client. */
	public void logout(Context context) {
		disconnect(context);
		// Unlike release, logout also drops imClient.
		BAApplication.imClient = null;
	}

	/** Subscribes the long connection again when it is down (a screen came back to the front). */
	public void connect(byte[] auth, int version, int uid, ChatMessageManager manager) {
		// This guard keeps a second subscribe off a connection already marked as up.
		if (!BAApplication.chatConnected) {
			login(auth, version, uid, manager);
		}
	}

	/** Starts the chat connection for the cached user, if there is one. */
	public void start(Context context) {
		UserInfo user = CurrentUserHelper.getCurrentUser(context);
		if (user != null) {
			// With no cached user, no connection is started.
			connect(user.auth, BAApplication.clientVersion, user.uid.intValue(), ChatMessageManager.getInstance(context));
		}
	}

	/** Closes the long connection (Home pressed, the app leaves the front). */
	public void disconnect(Context context) {
		NetTask.closeSharedClient();
		BAApplication.chatConnected = false;
	}

	/** Closes the long connection for good (the app exits). */
	public void release(Context context) {
		disconnect(context);
	}
}
