package com.valtetor.peipei.activity.chat.face;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji pages of the face panel. The app ships no emoji set, so there are none.
 */
public class EmojiManager {

	private static EmojiManager instance;

	public static synchronized EmojiManager getInstance() {
		if (instance == null) {
			instance = new EmojiManager();
		}
		return instance;
	}

	/**
	 * The list is always a new, empty one rather than null, so callers get no pages.
	 */
	public List<ArrayList<FaceEntity>> getPages(Context context) {
		return new ArrayList<ArrayList<FaceEntity>>();
	}
}
