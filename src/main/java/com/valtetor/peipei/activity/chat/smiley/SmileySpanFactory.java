package com.valtetor.peipei.activity.chat.smiley;

import android.content.Context;
import android.text.SpannableString;

/**
 * Builds the spannable text of a message whose faces are drawn sizeDp high. The face images come
 * with the chat's face table; until it is in, the text stands without face spans.
 */
public class SmileySpanFactory {

	private static final SmileySpanFactory INSTANCE = new SmileySpanFactory();

	public static SmileySpanFactory getInstance() {
		return INSTANCE;
	}

	public SpannableString createSpannable(Context context, String text, int sizeDp) {
		return new SpannableString(text);
	}
}
