package com.valtetor.peipei.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.net.protocol.UserInfo;

/**
 * The logged-in user kept across starts: the user's BER encoding in SharedPreferences, with the
 * login id beside it.
 */
public class UserCache {

	private static final String USER = "user";

	private final SharedPreferences preferences;

	private UserCache(Context context) {
		preferences = context.getSharedPreferences("peipei_user", Context.MODE_PRIVATE);
	}

	/**
	 * Each call makes a new object, but all of them read and write the one "peipei_user"
	 * preferences file.
	 */
	public static UserCache getInstance(Context context) {
		return new UserCache(context);
	}

	public void saveUser(UserInfo user) {
		AsnEncoder encoder = new AsnEncoder();
		user.encode(encoder);
		// NO_WRAP on both sides: the saved text has no line breaks, and getUser must decode it
		// with the same flag.
		putString(Base64.encodeToString(encoder.toByteArray(), Base64.NO_WRAP), USER);
	}

	/** The saved user, or null when none is saved. */
	public UserInfo getUser() {
		String saved = preferences.getString(USER, null);
		if (saved == null) {
			return null;
		}
		UserInfo user = new UserInfo();
		user.decode(new AsnDecoder(Base64.decode(saved, Base64.NO_WRAP)));
		return user;
	}

	/**
	 * The value comes first and the key second, the reverse of SharedPreferences.Editor.putString.
	 */
	public void putString(String value, String key) {
		preferences.edit().putString(key, value).apply();
	}

	/**
	 * Removes every key of the file, the login id as well as the user.
	 */
	public void clear() {
		preferences.edit().clear().apply();
	}
}
