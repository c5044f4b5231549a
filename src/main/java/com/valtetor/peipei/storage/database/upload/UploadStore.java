package com.valtetor.peipei.storage.database.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One user's photo upload queue: the local path, the album and the UploadStatus of each upload.
 */
public class UploadStore extends SQLiteOpenHelper {

	/**
	 * One helper per uid, kept for the life of the process, so each user has a separate file
	 * "upload_<uid>.db".
	 */
	private static final Map<String, UploadStore> stores = new HashMap<String, UploadStore>();

	private UploadStore(Context context, String uid) {
		// Holding the application context keeps cached helpers from pinning an Activity.
		super(context.getApplicationContext(), "upload_" + uid + ".db", null, 1);
	}

	public static synchronized UploadStore getInstance(Context context, String uid) {
		UploadStore store = stores.get(uid);
		if (store == null) {
			store = new UploadStore(context, uid);
			stores.put(uid, store);
		}
		return store;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS upload (path TEXT, albumId INTEGER, status INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The local paths of the uploads in any of the given states, oldest first. */
	public List<String> queryByStatus(int... statuses) {
		// For statuses 1 and 3 the clause becomes "status IN (?,?)" with args {"1", "3"}. At least
		// one status is expected.
		StringBuilder where = new StringBuilder();
		String[] args = new String[statuses.length];
		for (int i = 0; i < statuses.length; i++) {
			where.append(i == 0 ? "status IN (?" : ",?");
			args[i] = String.valueOf(statuses[i]);
		}
		where.append(")");
		List<String> paths = new ArrayList<String>();
		// rowid grows with each insert, so ordering by it lists the oldest queued upload first.
		Cursor cursor = getReadableDatabase().query("upload", new String[] { "path" }, where.toString(), args, null, null, "rowid");
		while (cursor.moveToNext()) {
			paths.add(cursor.getString(0));
		}
		cursor.close();
		return paths;
	}

	/** The local paths of the uploads to albumId in the given state, oldest first. */
	public List<String> queryByAlbum(int albumId, int status) {
		List<String> paths = new ArrayList<String>();
		Cursor cursor = getReadableDatabase().query("upload", new String[] { "path" }, "albumId = ? AND status = ?",
				new String[] { String.valueOf(albumId), String.valueOf(status) }, null, null, "rowid");
		while (cursor.moveToNext()) {
			paths.add(cursor.getString(0));
		}
		cursor.close();
		return paths;
	}

	/** Sets the state of the upload of path to albumId, queueing it if it is not there yet. */
	public void setStatus(String path, int albumId, int status) {
		ContentValues values = new ContentValues();
		values.put("path", path);
		values.put("albumId", albumId);
		values.put("status", status);
		String[] args = new String[] { path, String.valueOf(albumId) };
		// Update first, and insert only when no row matched, so a path and album pair keeps one
		// row. The table has no key that enforces this.
		if (getWritableDatabase().update("upload", values, "path = ? AND albumId = ?", args) == 0) {
			getWritableDatabase().insert("upload", null, values);
		}
	}
}
