package com.valtetor.peipei.util.codec;

import android.content.Context;

/**
 * Turns a room chat text as it came over the wire into the text to show. ChatMessageManager
 * already makes the texts of the room's pushes with new String(item.data), and the room's own sends
 * are shown as typed, so the text stands as it is; a missing text shows as empty.
 */
public class ContentDecoder {

	private static ContentDecoder instance;

	/**
	 * context is not kept; one instance serves all callers.
	 */
	public static synchronized ContentDecoder getInstance(Context context) {
		if (instance == null) {
			instance = new ContentDecoder();
		}
		return instance;
	}

	public String decode(String content) {
		// A null becomes "", so callers can show it without a null check.
		return content == null ? "" : content;
	}
}
