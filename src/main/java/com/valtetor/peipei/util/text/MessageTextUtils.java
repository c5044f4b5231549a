package com.valtetor.peipei.util.text;

import android.content.Context;

/**
 * The text of a message as it is typed, counted and sent, and as it is shown: face names as pictures.
 */
public class MessageTextUtils {

	/** The text that counts towards a length limit: without the blanks around it. */
	public static String filterText(String text) {
		// null counts as empty; trim also drops control characters at both ends.
		return text == null ? "" : text.trim();
	}

	/** The text with its face names shown as pictures of size pixels. */
	public static CharSequence formatText(String content, Context context, int size) {
		// The same as EmotionSpanBuilder.build.
		return EmotionSpanBuilder.build(content, context, size);
	}

	/** The text as plain characters: the styling spans of an edited text dropped. */
	public static String toPlainText(String text) {
		return text == null ? "" : text.toString();
	}

	/** The text as it is sent: the typed characters, faces already written as their codes. */
	public static String encodeText(String text) {
		return text;
	}

	/** The text without the blanks around it, and each run of blanks inside as one space. */
	public static String normalize(String text) {
		// null throws; e.g. "  a \n  b " gives "a b".
		return text.trim().replaceAll("\\s+", " ");
	}
}
