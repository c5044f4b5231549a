/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names.
 */
package com.tencent.mm.sdk.openapi;

/** A request the app sends to WeChat. */
public abstract class BaseReq {
	public String transaction;
}
