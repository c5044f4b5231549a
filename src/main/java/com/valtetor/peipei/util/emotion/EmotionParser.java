package com.valtetor.peipei.util.emotion;

import android.content.Context;

/**
 * Turns a message's emotion codes into the text form the smiley spans read: the face names of the
 * chat's face table (FaceManager), which a message carries as they are.
 */
public class EmotionParser {

	private static EmotionParser instance;

	public static synchronized EmotionParser getInstance(Context context) {
		if (instance == null) {
			instance = new EmotionParser();
		}
		return instance;
	}

	public String parse(String text) {
		// Text passes through unchanged; only null is turned into "".
		return text == null ? "" : text;
	}
}
