/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names.
 */
package com.tencent.mm.sdk.openapi;

/** The app's side of what WeChat hands its entry activity. */
public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
