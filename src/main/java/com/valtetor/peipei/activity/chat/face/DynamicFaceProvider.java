package com.valtetor.peipei.activity.chat.face;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The face names of FaceManager in pages, for the older face pager (FacePageListener). */
public class DynamicFaceProvider {

	private static DynamicFaceProvider instance;

	public static synchronized DynamicFaceProvider getInstance() {
		if (instance == null) {
			instance = new DynamicFaceProvider();
		}
		return instance;
	}

	/**
	 * One page holds every face name, in FaceManager's insertion order.
	 */
	public List<ArrayList<String>> getPages(Context context) {
		List<ArrayList<String>> pages = new ArrayList<ArrayList<String>>();
		pages.add(new ArrayList<String>(FaceManager.getInstance().faces.keySet()));
		return pages;
	}

	/** The text with its face names shown as pictures, size dp high. */
	public CharSequence getSpannable(Context context, String content, int size) {
		// The height in dp is turned into pixels, with the fraction cut off. For example, 20 dp at
		// density 2.0 gives 40 px, and 15 dp at density 1.33 gives 19 px.
		int px = (int) (size * context.getResources().getDisplayMetrics().density);
		return FaceManager.getInstance().replaceFaces(context, content, px);
	}
}
