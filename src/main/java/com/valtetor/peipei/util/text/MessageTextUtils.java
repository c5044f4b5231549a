package com.valtetor.peipei.util.text;

/**
 * The text of a message as it is counted and sent.
 */
public class MessageTextUtils {

	/** The text that counts towards a length limit: without the blanks around it. */
	public static String filterText(String text) {
		return text == null ? "" : text.trim();
	}
}
