package com.valtetor.peipei.storage.db.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtetor.peipei.storage.db.DatabaseHelper;

/**
 * Voice clips kept on disk, by bare file name and type, with a state.
 */
public class VoiceFileTable {

	private final SQLiteDatabase db;

	private VoiceFileTable(Context context) {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	public static VoiceFileTable getInstance(Context context) {
		return new VoiceFileTable(context);
	}

	/**
	 * Matches name and type together. The same file name with another type is a separate row.
	 */
	public boolean exists(String fileName, int type) {
		Cursor c = db.query("voice_file", new String[] { "fileName" }, "fileName = ? AND type = ?",
				new String[] { fileName, String.valueOf(type) }, null, null, null);
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public void insert(String fileName, int type, int state) {
		ContentValues values = new ContentValues();
		values.put("fileName", fileName);
		values.put("type", type);
		values.put("state", state);
		// Adds a row even when a matching one exists. store checks exists first so the row isn't
		// doubled.
		db.insert("voice_file", null, values);
	}

	/** Sets the state of the file with that name (1: downloaded). */
	public void updateFileState(String fileName, int state) {
		ContentValues values = new ContentValues();
		values.put("state", state);
		// Matches on the name alone, so every type kept under that name gets this state.
		db.update("voice_file", values, "fileName = ?", new String[] { fileName });
	}

	/** The file of that name and type is marked played (state 1); a file not yet kept is added so. */
	public void store(String fileName, int type) {
		if (exists(fileName, type)) {
			ContentValues values = new ContentValues();
			values.put("state", 1);
			// Only the row of this type is changed. Rows of other types under the same name keep
			// their state.
			db.update("voice_file", values, "fileName = ? AND type = ?", new String[] { fileName, String.valueOf(type) });
		} else {
			insert(fileName, type, 1);
		}
	}

	/** The state of the file of that name and type, 0 when none is kept. */
	public int query(String fileName, int type) {
		Cursor c = db.query("voice_file", new String[] { "state" }, "fileName = ? AND type = ?",
				new String[] { fileName, String.valueOf(type) }, null, null, null);
		try {
			// Also 0 for a kept row whose state is 0, so a caller can't tell "not kept" from
			// "state 0".
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}
}
