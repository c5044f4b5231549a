package com.valtetor.peipei.util.text;

import android.content.Context;

/** Message texts for display: face names shown as pictures of size pixels. */
public class MessageTextUtils {

	public static CharSequence formatText(String content, Context context, int size) {
		return EmotionSpanBuilder.build(content, context, size);
	}
}
