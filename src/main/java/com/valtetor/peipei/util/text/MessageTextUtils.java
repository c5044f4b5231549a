package com.valtetor.peipei.util.text;

/** Message texts as they are typed, counted and sent. */
public class MessageTextUtils {

	/** The text as plain characters: the styling spans of an edited text dropped. */
	public static String toPlainText(String text) {
		return text == null ? "" : text.toString();
	}

	/** The text as it is sent: the typed characters, faces already written as their codes. */
	public static String encodeText(String text) {
		return text;
	}
}
