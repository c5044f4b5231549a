package com.valtetor.peipei.util.text;

import android.content.Context;

/**
 * The text of a message as it is counted and sent, and as it is shown: face names as pictures.
 */
public class MessageTextUtils {

	/** The text that counts towards a length limit: without the blanks around it. */
	public static String filterText(String text) {
		return text == null ? "" : text.trim();
	}

	/** The text with its face names shown as pictures of size pixels. */
	public static CharSequence formatText(String content, Context context, int size) {
		return EmotionSpanBuilder.build(content, context, size);
	}
}
