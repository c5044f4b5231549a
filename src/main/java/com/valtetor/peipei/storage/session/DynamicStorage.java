package com.valtetor.peipei.storage.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtetor.peipei.storage.db.DatabaseHelper;
import com.valtetor.peipei.storage.db.entity.DynamicItem;

import java.util.ArrayList;

/**
 * The dynamics (topics) the user liked (the liked_topic table), and the dynamics about the user
 * (the dynamic table, newest first: the topic feeds pushed to the user), which the mine screens
 * list and clear.
 */
public class DynamicStorage {

	private final SQLiteDatabase db;

	private DynamicStorage(Context context) {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
		db.execSQL("CREATE TABLE IF NOT EXISTS dynamic (userId INTEGER, nickname TEXT, sex INTEGER,"
				+ " content TEXT, time INTEGER, topicId INTEGER, topicUid INTEGER)");
	}

	public static DynamicStorage getInstance(Context context) {
		return new DynamicStorage(context);
	}

	/** Both tables: the user's liked topics and the dynamics about the user (at logout). */
	public static void clearAll(Context context) {
		// Clears liked_topic for every owner, not just one user's rows.
		DatabaseHelper.getInstance(context).getWritableDatabase().delete("liked_topic", null, null);
		// A new instance, which creates the dynamic table if it is missing and then empties it.
		getInstance(context).clearAll();
	}

	public int count() {
		// COUNT always returns one row.
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM dynamic", null);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/** size dynamics from the offset-th, newest first. */
	public ArrayList<DynamicItem> query(int offset, int size) {
		ArrayList<DynamicItem> list = new ArrayList<DynamicItem>();
		Cursor cursor = db.rawQuery("SELECT userId, nickname, sex, content, time, topicId, topicUid FROM dynamic"
				+ " ORDER BY time DESC LIMIT ? OFFSET ?", new String[] { "" + size, "" + offset });
		try {
			while (cursor.moveToNext()) {
				// The nickname is stored as text and turned back into bytes with the default
				// charset, the reverse of how save wrote it.
				list.add(new DynamicItem(cursor.getInt(0), cursor.getString(1).getBytes(), cursor.getInt(2),
						cursor.getString(3), cursor.getLong(4), cursor.getInt(5), cursor.getInt(6)));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/** Keeps one dynamic (a topic feed pushed to the user). */
	public void save(DynamicItem item) {
		ContentValues row = new ContentValues();
		row.put("userId", item.getUserId());
		// Decoded with the default charset, matching the getBytes in query.
		row.put("nickname", new String(item.getNickname()));
		row.put("sex", item.getSex());
		row.put("content", item.getContent());
		row.put("time", item.getTime());
		row.put("topicId", item.getTopicId());
		row.put("topicUid", item.getTopicUid());
		// Adds a row every time, so the same dynamic saved twice is listed twice.
		db.insert("dynamic", null, row);
	}

	public void clearAll() {
		db.delete("dynamic", null, null);
	}
}
