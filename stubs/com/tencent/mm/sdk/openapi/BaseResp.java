/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names.
 */
package com.tencent.mm.sdk.openapi;

/** WeChat's answer to a request, handed to the app's entry activity; errCode 0 is success. */
public abstract class BaseResp {
	public int errCode;
}
