package com.valtetor.peipei.activity.chat.face;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The face names of FaceManager in pages, for the older face pager (FacePageListener). */
public class SystemFaceProvider {

	private static SystemFaceProvider instance;

	public static synchronized SystemFaceProvider getInstance() {
		if (instance == null) {
			instance = new SystemFaceProvider();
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
}
