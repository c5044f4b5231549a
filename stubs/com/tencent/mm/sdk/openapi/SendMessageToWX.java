/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names, and reports that WeChat is not installed.
 */
package com.tencent.mm.sdk.openapi;

/** Sends a message to a WeChat scene (0 a chat, 1 the moments). */
public class SendMessageToWX {

	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;
	}
}
