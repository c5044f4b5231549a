package com.valtetor.peipei.util.text;

/** Message texts as they are counted and sent. */
public class MessageTextUtils {

	/** The text without the blanks around it, and each run of blanks inside as one space. */
	public static String normalize(String text) {
		return text.trim().replaceAll("\\s+", " ");
	}
}
