package com.valtetor.peipei.storage.cache.session;

import android.content.Context;

/** The account store of the logged-in user (preferences "peipei_account"). */
public class AccountStorage {

	public static void clear(Context context) {
		// Removes every key of this file. It is the file PreferenceStore.getInstance(context,
		// "account") opens.
		context.getSharedPreferences("peipei_account", Context.MODE_PRIVATE).edit().clear().apply();
	}
}
