package com.valtetor.peipei.activity.chat.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;

import java.util.HashMap;
import java.util.Map;

/** The chat's pictures kept in memory by their URI (file://, drawable://), loaded once. */
public class ChatCacheManager {

	private static ChatCacheManager instance;
	/**
	 * Nothing is removed here except by init, so every loaded picture stays in memory until then.
	 */
	private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	public static synchronized ChatCacheManager getInstance() {
		if (instance == null) {
			instance = new ChatCacheManager();
		}
		return instance;
	}

	/**
	 * init drops every kept picture. The context is not used.
	 */
	public void init(Context context) {
		bitmaps.clear();
	}

	/** The picture at uri, loaded now when it is not kept yet; null when it can't be read. */
	public synchronized Bitmap loadBitmap(String uri) {
		Bitmap bitmap = bitmaps.get(uri);
		if (bitmap == null) {
			bitmap = ImageLoader2.getInstance().loadBitmap(uri);
			if (bitmap != null) {
				bitmaps.put(uri, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * This is the same as loadBitmap: a missing picture is loaded now.
	 */
	public Bitmap getBitmap(String uri) {
		return loadBitmap(uri);
	}
}
