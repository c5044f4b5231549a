package com.valtetor.peipei.storage.cache.session;

import android.content.Context;

import com.valtetor.peipei.storage.db.DatabaseHelper;

/** The read notices of burnt messages (the receipt table). */
public class NoticeStorage {

	public static void clear(Context context) {
		// Deletes all rows; the table itself stays.
		DatabaseHelper.getInstance(context).getWritableDatabase().delete("receipt", null, null);
	}
}
