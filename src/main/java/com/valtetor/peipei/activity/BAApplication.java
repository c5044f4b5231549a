package com.valtetor.peipei.activity;

import android.app.Application;
import android.content.Context;

import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.network.NetManager;

/**
 * The app: holds the session (the logged-in user and the protocol version every request
 * carries) and starts the request workers.
 */
public class BAApplication extends Application {

	private static BAApplication instance;

	/** the logged-in user, null when nobody is */
	public static UserInfo currentUser;
	/** protocol version passed with every request */
	public static int clientVersion = 1;
	/** whether the long chat connection is up */
	public static boolean chatConnected;

	public static BAApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance.getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		NetManager.getInstance().start();
	}
}
