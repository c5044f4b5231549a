package com.valtetor.peipei.activity.chat.smiley;

import android.content.Context;
import android.text.SpannableString;

import com.valtetor.peipei.activity.chat.face.FaceManager;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * Builds the spannable text of a message whose faces are drawn sizeDp high, from the chat's face
 * table (FaceManager).
 */
public class SmileySpanFactory {

	/**
	 * The instance is made when the class loads, so getInstance needs no locking.
	 */
	private static final SmileySpanFactory INSTANCE = new SmileySpanFactory();

	public static SmileySpanFactory getInstance() {
		return INSTANCE;
	}

	public SpannableString createSpannable(Context context, String text, int sizeDp) {
		// The size is turned from dp into pixels before the faces are replaced.
		return FaceManager.getInstance().replaceFaces(context, text, ActivityHelper.dpToPx(context, sizeDp));
	}
}
