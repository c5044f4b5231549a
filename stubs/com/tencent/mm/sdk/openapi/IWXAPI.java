/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names.
 * WeChat is installed only while a sign-in code is handed (WXAPIFactory.signInWith).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
