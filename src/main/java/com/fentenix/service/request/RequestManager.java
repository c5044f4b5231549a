/*
 * Shared singleton that stamps every request with the current session token and answers it off the
 * main thread. send tries PayStandIn.answer first and falls back to SignInStandIn.answer when that
 * returns null. It then posts the result to the UI thread through the activity, so the callback
 * may touch views.
 */
package com.fentenix.service.request;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PayCache;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;

/**
 * 请求管理: 持有会话号, 在后台线程发出请求, 在界面线程回调结果。
 * 应答方为服务端的替身: 收银台请求由 PayStandIn 应答, 其余由 SignInStandIn 应答
 */
public class RequestManager {
	private static RequestManager instance;
	private String sessionToken = "";
	private Object listener;

	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	public void setListener(Object listener) {
		this.listener = listener;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	/**
	 * 初始化时生成的会话密钥
	 */
	public String getDesKey() {
		return PayCache.getInstance().getKey();
	}

	public void send(final Activity activity, final BaseRequest request, final ResponseCallback callback) {
		// The token is written into the request itself, so sending the same object again
		// overwrites its earlier SessionID.
		request.put("SessionID", sessionToken);
		new Thread(new Runnable() {
			@Override
			public void run() {
				BaseResponse answer = PayStandIn.answer(request);
				final BaseResponse response = answer != null ? answer : SignInStandIn.answer(request);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(response);
					}
				});
			}
		}).start();
	}
}
