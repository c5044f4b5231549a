package com.valtetor.peipei.util.text;

import android.content.Context;

/**
 * Brings a received text to the face names that FaceManager shows: face names travel as they are,
 * so the text is kept unchanged.
 */
public class EmotionsResource {

	private static EmotionsResource instance;

	public static synchronized EmotionsResource getInstance(Context context) {
		if (instance == null) {
			instance = new EmotionsResource();
		}
		return instance;
	}

	public String convert(String content) {
		// Returned as is, null included; unlike EmotionParser, null is not turned into "".
		return content;
	}
}
