/*
 * Builds the sticker panel as a single page from FaceManager's stickers map, in the map's
 * insertion order, with each key as the entry's text. Unlike FaceManager's face page, no delete
 * key is added.
 */
package com.valtetor.peipei.activity.chat.face;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The sticker pages of the face panel (FaceManager's stickers; the text is the sticker's key). */
public class StickerManager {

	private static StickerManager instance;

	public static synchronized StickerManager getInstance() {
		if (instance == null) {
			instance = new StickerManager();
		}
		return instance;
	}

	/**
	 * A new list is built on each call, so a caller may change it without affecting later calls.
	 */
	public List<ArrayList<FaceEntity>> getPages(Context context) {
		ArrayList<FaceEntity> page = new ArrayList<FaceEntity>();
		for (Map.Entry<String, Integer> sticker : FaceManager.getInstance().stickers.entrySet()) {
			page.add(new FaceEntity(sticker.getValue(), sticker.getKey()));
		}
		List<ArrayList<FaceEntity>> pages = new ArrayList<ArrayList<FaceEntity>>();
		pages.add(page);
		return pages;
	}
}
