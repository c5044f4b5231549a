/*
 * Empties the session table that MessageStore fills, through the application instance, so callers
 * pass no context.
 */
package com.valtetor.peipei.storage.session;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.storage.db.DatabaseHelper;

/** The conversation list (the session table). */
public class SessionStorage {

	public static void clear() {
		DatabaseHelper.getInstance(BAApplication.getInstance()).getWritableDatabase().delete("session", null, null);
	}
}
