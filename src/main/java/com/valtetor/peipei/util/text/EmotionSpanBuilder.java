package com.valtetor.peipei.util.text;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.valtetor.peipei.activity.chat.face.FaceManager;

/** A text with its face names shown as pictures of size pixels. */
public class EmotionSpanBuilder {

	public static SpannableStringBuilder build(String text, Context context, int size) {
		// Face replacement is FaceManager's; the result is wrapped so callers can add spans.
		return new SpannableStringBuilder(FaceManager.getInstance().replaceFaces(context, text, size));
	}
}
