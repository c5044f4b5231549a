/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names, and reports that WeChat is not installed.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	boolean sendReq(SendMessageToWX.Req req);
}
