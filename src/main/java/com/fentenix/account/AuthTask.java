/*
 * Runs one account request as a chain of RequestManager calls, each passing a callback object
 * built with this task. init sends a freshly generated session key, and beginSession stores the
 * returned session token. getConfig runs only when the server's config version differs from the
 * one kept in preferences. retryLogin then sends userRegister or userAuth, depending on register.
 * The caller fills the package fields before calling init, and later steps read them. handleNack
 * restarts the chain from init once per task; the next nack reports 32768 to the listener.
 */
package com.fentenix.account;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefsHelper;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.BeginSessionResponse;
import com.fentenix.service.request.RequestManager;

/**
 * 账号请求流程: init -> beginSession -> getConfig(配置版本变化时) -> userAuth 或 userRegister
 */
public class AuthTask {

	static final String TAG = AuthTask.class.getSimpleName();

	int requestType;
	String userName;
	String extra;
	String configVersion;
	boolean register = false;
	/**
	 * Set per instance and never reset, so each new AuthTask allows exactly one restart.
	 */
	private boolean nackRetried = false;

	interface LoginListener {
		void onResult(int resultCode, String name, String extra);
	}

	interface FailListener extends LoginListener {
		void onFail();
	}

	interface StepListener {
		void onStep(int resultCode);
	}

	void init(Activity activity, LoginListener listener) {
		Logger.log(TAG, "init()", "requestType:" + requestType);
		// Each KeyInfo makes a new random key and takes the next index from a shared counter, so
		// every init, including a restart, sends a different key and index.
		DesProxy.KeyInfo keyInfo = new DesProxy.KeyInfo();
		BaseRequest request = new BaseRequest("init").put("key", keyInfo.getKey())
				.put("keyIndex", "" + keyInfo.getKeyIndex()).put("keyVersion", "" + DesProxy.getKeyVersion());
		RequestManager.getInstance().send(activity, request, new InitCallback(this, activity, keyInfo, listener));
	}

	void beginSession(Activity activity, LoginListener listener) {
		RequestManager.getInstance().send(activity, new BaseRequest("beginSession"),
				new BeginSessionCallback(this, activity, listener));
	}

	/**
	 * 会话开始后, 配置版本有变化先取配置, 否则直接登录或注册
	 */
	void onBeginSessionSuccess(Activity activity, BeginSessionResponse response, LoginListener listener) {
		// The token is set before getConfig or the login request is sent.
		RequestManager.getInstance().setSessionToken(response.getSessionId());
		configVersion = response.cfgVersion;
		PrefsHelper prefs = new PrefsHelper(activity);
		// A null cfgVersion skips the config fetch. For example, with stored "3" and server "4",
		// getConfig is sent with a RetryCallback built from the same listener.
		if (configVersion != null && !configVersion.equals(prefs.getString("CfgVersion", ""))) {
			RequestManager.getInstance().send(activity, new BaseRequest("getConfig"),
					new GetConfigCallback(this, prefs, new RetryCallback(this, activity, listener), activity));
		} else {
			retryLogin(activity, listener);
		}
	}

	/**
	 * Registration sends extra as the password. Login sends requestType and extra, which
	 * TasksManager fills with userDc for type 2 or credential for type 1.
	 */
	void retryLogin(Activity activity, LoginListener listener) {
		if (register) {
			BaseRequest request = new BaseRequest("userRegister").put("userName", userName).put("password", extra);
			RequestManager.getInstance().send(activity, request, new UserRegisterCallback(this, listener, activity));
		} else {
			BaseRequest request = new BaseRequest("userAuth").put("requestType", "" + requestType)
					.put("userName", userName).put("extra", extra);
			RequestManager.getInstance().send(activity, request, new UserAuthCallback(this, listener, activity));
		}
	}

	/**
	 * 会话或密钥失效: 重新初始化一次, 再次失效则报告给 listener
	 */
	void handleNack(Activity activity, LoginListener listener) {
		Logger.log(TAG, "handleNack()", "nackRetried:" + nackRetried);
		if (nackRetried) {
			// Name and extra are null on this result.
			listener.onResult(32768, null, null);
			return;
		}
		nackRetried = true;
		// Clears the rejected session before starting over from init.
		RequestManager.getInstance().setSessionToken("");
		init(activity, listener);
	}
}
