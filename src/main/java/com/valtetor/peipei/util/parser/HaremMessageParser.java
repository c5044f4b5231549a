package com.valtetor.peipei.util.parser;

import com.valtetor.peipei.net.protocol.GroupInfo2;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;

/**
 * A stored harem join request (its content is the request's fields as JSON, ChatMessageParser):
 * the group and the user who asks to join; null when the content is not such a request.
 */
public class HaremMessageParser {

	public static GroupInfo2 parse(String msg) {
		try {
			JSONObject json = new JSONObject(msg);
			GroupInfo2 group = new GroupInfo2();
			// groupid is required: missing or not a number gives null.
			group.groupid = new BigInteger(json.getString("groupid"));
			// A missing uid becomes 0; a uid that is not a number gives null.
			group.joinuser.uid = new BigInteger(json.optString("uid", "0"));
			return group;
		} catch (JSONException e) {
			return null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
