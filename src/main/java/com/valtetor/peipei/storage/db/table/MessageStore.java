package com.valtetor.peipei.storage.db.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtetor.peipei.storage.db.DatabaseHelper;
import com.valtetor.peipei.storage.db.entity.MessageRecord;
import com.valtetor.peipei.storage.db.entity.SessionEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: one row per peer uid and istria flag with the last message, its time
 * and the count of unread messages.
 */
public class MessageStore {

	private final SQLiteDatabase db;

	private MessageStore(Context context) {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	public static MessageStore getInstance(Context context) {
		return new MessageStore(context);
	}

	/**
	 * Writes the record as the conversation's last message; an unread record (readState 0)
	 * counts one more unread message, the "暂无消息" placeholder none.
	 */
	public void save(MessageRecord record) {
		// A conversation is keyed by uid and istriaFlg together. The same uid with another flag is
		// a separate session.
		String[] key = new String[] { String.valueOf(record.getUid()),
				String.valueOf(record.getIstriaFlg()) };
		// Stays 0 for a conversation not yet listed, so its first unread record gives 1.
		int unread = 0;
		Cursor c = db.query("session", new String[] { "unread" }, "uid = ? AND istriaFlg = ?", key,
				null, null, null);
		try {
			if (c.moveToFirst()) {
				unread = c.getInt(0);
			}
		} finally {
			c.close();
		}
		// For example, with 2 unread, a new unread record rewrites the row with 3, while a read
		// record keeps 2.
		ContentValues values = new ContentValues();
		values.put("uid", record.getUid());
		values.put("istriaFlg", record.getIstriaFlg());
		values.put("type", record.getType());
		values.put("content", record.getContent());
		values.put("time", record.getTime());
		values.put("token", record.getToken());
		// the placeholder of a session that has no message yet (SystemMessageInitializer) is none
		values.put("unread", record.getReadState() == 0 && !"暂无消息".equals(record.getToken()) ? unread + 1 : unread);
		// The existing row is replaced as a whole. The unread count read above is the only value
		// carried over.
		db.insertWithOnConflict("session", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** Sets the unread count of the conversation with uid and istriaFlg. */
	public void updateUnread(int count, int uid, int istriaFlg) {
		ContentValues values = new ContentValues();
		values.put("unread", count);
		db.update("session", values, "uid = ? AND istriaFlg = ?",
				new String[] { String.valueOf(uid), String.valueOf(istriaFlg) });
	}

	/** Unread messages over all conversations. */
	public int getUnreadCount() {
		// SUM always returns one row, so moveToFirst is true even when there are no sessions.
		Cursor c = db.rawQuery("SELECT SUM(unread) FROM session", null);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/** The sessions of the messages tab, newest first. */
	public List<SessionEntry> query() {
		List<SessionEntry> list = new ArrayList<SessionEntry>();
		// The token column is what SessionEntry receives as the nick.
		Cursor c = db.query("session", new String[] { "uid", "istriaFlg", "token", "content", "time", "unread" },
				null, null, null, null, "time DESC");
		try {
			while (c.moveToNext()) {
				list.add(new SessionEntry(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3),
						c.getLong(4), c.getInt(5)));
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Takes the conversation with uid and istriaFlg off the list. */
	public void delete(int uid, int istriaFlg) {
		db.delete("session", "uid = ? AND istriaFlg = ?",
				new String[] { String.valueOf(uid), String.valueOf(istriaFlg) });
	}

	/** Unread messages of the conversation with uid and istriaFlg. */
	public int getUnreadCount(int uid, int istriaFlg) {
		Cursor c = db.query("session", new String[] { "unread" }, "uid = ? AND istriaFlg = ?",
				new String[] { String.valueOf(uid), String.valueOf(istriaFlg) }, null, null, null);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/** Whether the conversation with uid and istriaFlg is on the list. */
	public boolean exists(int uid, int istriaFlg) {
		Cursor c = db.query("session", new String[] { "uid" }, "uid = ? AND istriaFlg = ?",
				new String[] { String.valueOf(uid), String.valueOf(istriaFlg) }, null, null, null);
		try {
			// Any matching row is enough.
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}
}
