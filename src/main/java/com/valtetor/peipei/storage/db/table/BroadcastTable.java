package com.valtetor.peipei.storage.db.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.TopicCommentList;
import com.valtetor.peipei.storage.db.DatabaseHelper;

import java.math.BigInteger;

/** The broadcast messages kept on the device: their state, the user they were kept for, time and text. */
public class BroadcastTable {
	private final SQLiteDatabase db;

	public BroadcastTable(Context context) {
		db = DatabaseHelper.getInstance(context).getWritableDatabase();
		// The column is spelled "stauts". insert writes under that name, so renaming the column
		// means changing both places.
		db.execSQL("CREATE TABLE IF NOT EXISTS broadcast (stauts TEXT, useruid TEXT, createtime TEXT, content TEXT)");
	}

	/** Keeps one broadcast: its state ("1" one of mine that was sent), the user, its create time and text. */
	public void insert(String status, String userUid, String createTime, String content) {
		ContentValues values = new ContentValues();
		values.put("stauts", status);
		values.put("useruid", userUid);
		values.put("createtime", createTime);
		values.put("content", content);
		db.insert("broadcast", null, values);
	}

	/** The rows that match where (its ? taken from args), as broadcast messages with their time and text. */
	public TopicCommentList query(String[] args, String where, String orderBy) {
		TopicCommentList list = new TopicCommentList();
		// Only createtime and content are read back. Status and user can only be used to filter
		// rows, through where.
		Cursor c = db.query("broadcast", new String[] { "createtime", "content" }, where, args, null, null, orderBy);
		try {
			while (c.moveToNext()) {
				BroadcastMessage message = new BroadcastMessage();
				// createtime must hold a decimal integer as text. Any other text makes BigInteger
				// throw NumberFormatException, and null throws NullPointerException; the cursor is
				// still closed by the finally.
				message.createTime = new BigInteger(c.getString(0));
				// The text is encoded with the platform default charset. A null content throws
				// here.
				message.contentText = c.getString(1).getBytes();
				list.add(message);
			}
		} finally {
			c.close();
		}
		return list;
	}
}
