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
		db.insert("voice_file", null, values);
	}

	/** Sets the state of the file with that name (1: downloaded). */
	public void updateFileState(String fileName, int state) {
		ContentValues values = new ContentValues();
		values.put("state", state);
		db.update("voice_file", values, "fileName = ?", new String[] { fileName });
	}
}
