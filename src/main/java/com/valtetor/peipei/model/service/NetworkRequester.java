package com.valtetor.peipei.model.service;

import android.content.Context;

import com.valtetor.peipei.model.callback2.ErrorCallback;

/**
 * Binds the Baidu push user id to the account. The push SDK is not in the app, so no id is ever
 * stored and there is nothing to bind: the call sends nothing and reports nothing.
 */
public class NetworkRequester {

	/**
	 * None of the arguments is read, and listener is never called back.
	 */
	public void bindBaiduUserId(Context context, String baiduUserId, ErrorCallback listener) {
	}
}
