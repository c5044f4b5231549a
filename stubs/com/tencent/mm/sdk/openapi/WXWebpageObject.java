/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names, and reports that WeChat is not installed.
 */
package com.tencent.mm.sdk.openapi;

/** A web page for WeChat, by its address. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;
}
