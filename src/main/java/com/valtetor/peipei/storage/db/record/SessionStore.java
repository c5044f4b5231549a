package com.valtetor.peipei.storage.db.record;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valtetor.peipei.storage.db.DatabaseHelper;

/**
 * One user's likes of topics, saved before the server confirms them so the screen shows them at
 * once; a like the server refused is taken back with update.
 */
public class SessionStore {

	private final SQLiteDatabase db;
	private final String owner;

	private SessionStore(Context context, String owner) {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
		this.owner = owner;
	}

	public static SessionStore get(Context context, String owner) {
		return new SessionStore(context, owner);
	}

	/**
	 * Inserts a new row on every call, so the same like saved twice gives two rows. update then
	 * removes both of them.
	 */
	public void save(int uid, int topicId, int value) {
		ContentValues values = new ContentValues();
		values.put("owner", owner);
		values.put("uid", uid);
		values.put("topicId", topicId);
		values.put("value", value);
		db.insert("liked_topic", null, values);
	}

	/** Takes back the saved like of topicId with value. */
	public void update(int topicId, int value) {
		// uid is not part of the match. Every row of this owner with that topic and value is
		// deleted.
		db.delete("liked_topic", "owner = ? AND topicId = ? AND value = ?",
				new String[] { owner, String.valueOf(topicId), String.valueOf(value) });
	}
}
