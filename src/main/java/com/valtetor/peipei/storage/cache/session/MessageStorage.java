package com.valtetor.peipei.storage.cache.session;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtetor.peipei.storage.db.DatabaseHelper;

/** The chat messages: a table per single (chat_) and group (group_) conversation, and the voice files. */
public class MessageStorage {

	public static void clear(Context context) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		// The underscore is escaped because in LIKE it matches any single character, so an
		// unescaped "chat_%" would also match "chatX".
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND (name LIKE 'chat\\_%' ESCAPE '\\' OR name LIKE 'group\\_%' ESCAPE '\\')", null);
		try {
			while (c.moveToNext()) {
				// The name comes from sqlite_master and is quoted so it is taken as one
				// identifier.
				db.execSQL("DROP TABLE IF EXISTS \"" + c.getString(0) + "\"");
			}
		} finally {
			c.close();
		}
		// Empties voice_file but keeps the table.
		db.delete("voice_file", null, null);
	}
}
