/*
 * Keeps failed burn receipts in the "receipt" table: saveReceipt adds a row, getPendingReceipts
 * reads every row back into records, and deleteReceipt drops a peer's receipt once it is resent.
 * All three use the same column names, and a row read back fills the same setters it was saved
 * from.
 */
package com.valtetor.peipei.model.data.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtetor.peipei.storage.db.DatabaseHelper;
import com.valtetor.peipei.storage.db.entity.ReceiptRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Burn receipts whose send failed, kept until a resend succeeds.
 */
public class ReceiptStore {

	public static void saveReceipt(Context context, ReceiptRecord record) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		// Each column takes the getter that BurnNotifier fills for it, e.g. getMessageId holds the
		// peer's uid and getFromNick my sex; keep this mapping matched with getPendingReceipts.
		values.put("peerUid", record.getMessageId());
		values.put("burnId", record.getBurnId());
		values.put("myNick", record.getFromUid());
		values.put("peerNick", record.getToUid());
		values.put("mySex", record.getFromNick());
		values.put("peerSex", record.getFromSex());
		db.insert("receipt", null, values);
	}

	public static List<ReceiptRecord> getPendingReceipts(Context context) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		List<ReceiptRecord> list = new ArrayList<ReceiptRecord>();
		// The cursor indexes 0 to 5 follow this projection's order, so change both together; an
		// empty table gives an empty list.
		Cursor c = db.query("receipt", new String[] { "peerUid", "burnId", "myNick", "peerNick",
				"mySex", "peerSex" }, null, null, null, null, null);
		try {
			while (c.moveToNext()) {
				ReceiptRecord record = new ReceiptRecord();
				record.setMessageId(c.getInt(0));
				record.setBurnId(c.getString(1));
				record.setFromUid(c.getString(2));
				record.setToUid(c.getString(3));
				record.setFromNick(c.getInt(4));
				record.setFromSex(c.getInt(5));
				list.add(record);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public static void deleteReceipt(Context context, int peerUid, String burnId) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		// Every row matching both values is removed, duplicates included; nothing happens when
		// none match.
		db.delete("receipt", "peerUid = ? AND burnId = ?",
				new String[] { String.valueOf(peerUid), burnId });
	}
}
