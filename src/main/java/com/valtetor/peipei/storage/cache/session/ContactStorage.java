package com.valtetor.peipei.storage.cache.session;

import android.content.Context;

/** The contact store of the logged-in user (preferences "peipei_contact"). */
public class ContactStorage {

	public static void clear(Context context) {
		// Removes every key of this file. It is the file PreferenceStore.getInstance(context,
		// "contact") opens.
		context.getSharedPreferences("peipei_contact", Context.MODE_PRIVATE).edit().clear().apply();
	}
}
