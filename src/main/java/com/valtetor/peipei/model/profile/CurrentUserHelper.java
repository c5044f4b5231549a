package com.valtetor.peipei.model.profile;

import android.content.Context;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.UserInfo;

/**
 * Finds the logged-in user: the session's, else the one saved at the last login. Null means
 * nobody is logged in.
 */
public class CurrentUserHelper {

	public static UserInfo getCurrentUser(Context context) {
		// The saved user is loaded only while the session has none. A null from the cache stays
		// null, so the cache is asked again on the next call.
		if (BAApplication.currentUser == null) {
			BAApplication.currentUser = UserCache.getInstance(context).getUser();
		}
		return BAApplication.currentUser;
	}
}
