/*
 * Stores and reads the messages of one conversation in its own table of the database shared
 * through DatabaseHelper, creating that table when an instance is built. Every method works on the
 * one table named at construction, so two instances for the same peer and kind share rows. Rows
 * get ids from SQLite's autoincrement, and these ids give the newest-first order of query and pick
 * the row that updateLastMessage changes. Updates find rows by local id, by server messageId or by
 * the largest id.
 */
package com.valtetor.peipei.storage.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtetor.peipei.storage.db.DatabaseHelper;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation: a table per peer, one for single chats ("chat_" + uid) and
 * one for group chats ("group_" + id).
 */
public class ChatMessageDao {

	private final Context context;
	protected SQLiteDatabase db;
	protected final String table;

	protected ChatMessageDao(Context context, int peerId, boolean isGroup) {
		this.context = context;
		// open must run before the CREATE TABLE below, since db stays null until open sets it.
		open();
		// For peerId 7 this gives "chat_7" for a single chat and "group_7" for a group, so the
		// same id can have both tables.
		table = (isGroup ? "group_" : "chat_") + peerId;
		// The table name is joined into the SQL because names can't be bound as arguments; IF NOT
		// EXISTS makes the statement do nothing after the first instance for this table.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + table
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, fromUid INTEGER, toUid INTEGER,"
				+ " direction INTEGER, type INTEGER, contentType INTEGER, status INTEGER, readState INTEGER,"
				+ " imageState INTEGER, content TEXT, extraInfo TEXT, extraFlag INTEGER, burnId TEXT,"
				+ " messageId TEXT, createTime INTEGER, updateTime INTEGER)");
	}

	/**
	 * Each call builds a new instance and runs the CREATE TABLE statement again.
	 */
	public static ChatMessageDao getInstance(Context context, int peerId, boolean isGroup) {
		return new ChatMessageDao(context, peerId, isGroup);
	}

	/**
	 * Same as getInstance.
	 */
	public static ChatMessageDao obtain(Context context, int peerId, boolean isGroup) {
		return getInstance(context, peerId, isGroup);
	}

	/**
	 * Public, so a caller can fetch the writable database again into db.
	 */
	public void open() {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	/** Stores the record and returns its row id, or -1 when the insert failed. */
	public long insert(ChatMessageRecord record) {
		ContentValues values = new ContentValues();
		values.put("uid", record.getUid());
		values.put("fromUid", record.getFromUid());
		values.put("toUid", record.getToUid());
		values.put("direction", record.getDirection());
		values.put("type", record.getType());
		values.put("contentType", record.getContentType());
		values.put("status", record.getStatus());
		values.put("readState", record.getReadState());
		values.put("imageState", record.getImageState());
		values.put("content", record.getContent());
		values.put("extraInfo", record.getExtraInfo());
		values.put("extraFlag", record.getExtraFlag());
		values.put("burnId", record.getBurnId());
		values.put("messageId", record.getMessageId());
		values.put("createTime", record.getCreateTime());
		values.put("updateTime", record.getUpdateTime());
		// id is not put, so SQLite gives the row the next autoincrement id.
		return db.insert(table, null, values);
	}

	public void delete(long id) {
		db.delete(table, "id = ?", new String[] { String.valueOf(id) });
	}

	/** Newest first: count messages starting at firstIndex. */
	public List query(int firstIndex, int count) {
		List list = new ArrayList();
		// The limit string is "offset,count": firstIndex 20 and count 20 give "20,20", the 21st to
		// 40th messages from the newest. The raw list holds ChatMessageRecord objects.
		Cursor c = db.query(table, null, null, null, null, null, "id DESC", firstIndex + "," + count);
		try {
			while (c.moveToNext()) {
				ChatMessageRecord r = new ChatMessageRecord();
				// A null column list selects every column, so each column is looked up by name
				// rather than by position.
				r.setId(c.getLong(c.getColumnIndex("id")));
				r.setUid(c.getInt(c.getColumnIndex("uid")));
				r.setFromUid(c.getInt(c.getColumnIndex("fromUid")));
				r.setToUid(c.getInt(c.getColumnIndex("toUid")));
				r.setDirection(c.getInt(c.getColumnIndex("direction")));
				r.setType(c.getInt(c.getColumnIndex("type")));
				r.setContentType(c.getInt(c.getColumnIndex("contentType")));
				r.setStatus(c.getInt(c.getColumnIndex("status")));
				r.setReadState(c.getInt(c.getColumnIndex("readState")));
				r.setImageState(c.getInt(c.getColumnIndex("imageState")));
				r.setContent(c.getString(c.getColumnIndex("content")));
				r.setExtraInfo(c.getString(c.getColumnIndex("extraInfo")));
				r.setExtraFlag(c.getInt(c.getColumnIndex("extraFlag")));
				r.setBurnId(c.getString(c.getColumnIndex("burnId")));
				r.setMessageId(c.getString(c.getColumnIndex("messageId")));
				r.setCreateTime(c.getLong(c.getColumnIndex("createTime")));
				r.setUpdateTime(c.getLong(c.getColumnIndex("updateTime")));
				list.add(r);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Sets the status and update time of the message whose local id is localId. */
	public void updateStatus(int status, long localId, long updateTime) {
		ContentValues values = new ContentValues();
		values.put("status", status);
		values.put("updateTime", updateTime);
		db.update(table, values, "id = ?", new String[] { String.valueOf(localId) });
	}

	/** Sets the status of the message with the given server message id (receipts, burn). */
	public void updateContent(int status, String messageId) {
		ContentValues values = new ContentValues();
		values.put("status", status);
		// Every row with this messageId gets the status.
		db.update(table, values, "messageId = ?", new String[] { messageId });
	}

	/** Replaces the text of the newest message. */
	public void updateLastMessage(String text) {
		ContentValues values = new ContentValues();
		values.put("content", text);
		// The subquery picks the largest id, the last inserted row; on an empty table MAX gives
		// NULL and no row changes.
		db.update(table, values, "id = (SELECT MAX(id) FROM " + table + ")", null);
	}

	/** Deletes the messages created at or before time. */
	public void clear(long time) {
		// time must be in the unit the records' createTime uses; a message created exactly at time
		// is deleted too.
		db.delete(table, "createTime <= ?", new String[] { String.valueOf(time) });
	}
}
