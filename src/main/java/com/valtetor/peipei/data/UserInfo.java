package com.valtetor.peipei.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo user as users/show answers it: the screen name, the gender ("m", "f" or "n") and the
 * large avatar.
 */
public class UserInfo {

	public String nickname;
	public String gender;
	public String avatarUrl;

	public static UserInfo parse(String json) {
		try {
			JSONObject object = new JSONObject(json);
			UserInfo user = new UserInfo();
			// optString gives "" for a missing key, so a parsed user never has null fields.
			user.nickname = object.optString("screen_name");
			user.gender = object.optString("gender");
			user.avatarUrl = object.optString("avatar_large");
			return user;
		} catch (JSONException e) {
			e.printStackTrace();
			// Null when the text is not a JSON object.
			return null;
		}
	}
}
