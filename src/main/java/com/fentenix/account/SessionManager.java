/*
 * Ends the current server session by blanking RequestManager's session token and wiping PayCache
 * from both memory and storage; the storage part needs the Context. The single instance is created
 * lazily under the class lock.
 */
package com.fentenix.account;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.utils.PayCache;
import com.fentenix.service.request.RequestManager;

/**
 * 支付完成后清除会话号与会话密钥
 */
public class SessionManager {
	private static SessionManager instance;

	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	public void clear(Context context) {
		RequestManager.getInstance().setSessionToken("");
		PayCache.getInstance().clearMemory();
		PayCache.getInstance().clearStorage(context);
	}
}
