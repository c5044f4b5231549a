package com.valtetor.peipei.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database: the conversation list, the listened voice clips, the burn
 * receipts still to send, the topics each user liked, and one message table per conversation
 * (made by ChatMessageDao when first used).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		// onCreate runs only when peipei.db does not exist yet. A table added there reaches
		// existing installs only through a raised version and onUpgrade.
		super(context, "peipei.db", null, 1);
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the singleton from holding an Activity.
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The key is (uid, istriaFlg), so one peer can have two list rows, one for each flag
		// value.
		db.execSQL("CREATE TABLE IF NOT EXISTS session (uid INTEGER, istriaFlg INTEGER, type INTEGER,"
				+ " content TEXT, time INTEGER, token TEXT, unread INTEGER DEFAULT 0,"
				+ " PRIMARY KEY (uid, istriaFlg))");
		db.execSQL("CREATE TABLE IF NOT EXISTS voice_file (fileName TEXT, type INTEGER, state INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS liked_topic (owner TEXT, uid INTEGER, topicId INTEGER,"
				+ " value INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS receipt (peerUid INTEGER, burnId TEXT, myNick TEXT,"
				+ " peerNick TEXT, mySex INTEGER, peerSex INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
