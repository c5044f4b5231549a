package com.valtetor.peipei.storage.session;

import android.content.Context;

import com.valtetor.peipei.storage.db.DatabaseHelper;

/** The dynamics (topics) the user liked (the liked_topic table). */
public class DynamicStorage {

	public static void clearAll(Context context) {
		DatabaseHelper.getInstance(context).getWritableDatabase().delete("liked_topic", null, null);
	}
}
