/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names, and reports that WeChat is not installed.
 */
package com.tencent.mm.sdk.openapi;

/** A message for WeChat: its title, description, thumbnail and the object it carries. */
public class WXMediaMessage {

	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;
}
