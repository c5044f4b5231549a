package com.valtetor.peipei.activity.chat.smile;

import java.util.HashMap;
import java.util.Map;

/**
 * The harem stickers' names by key, shown in the session list for a sticker message
 * (smileNames and smileMap are the two names the senders use).
 */
public class SmileTable {

	public static final Map smileNames = new HashMap();
	/**
	 * This is the same map object, so a put through either name shows in both.
	 */
	public static final Map smileMap = smileNames;

	static {
		smileNames.put("1", "[鞠躬]");
		smileNames.put("2", "[飞吻]");
		smileNames.put("3", "[扇子]");
		smileNames.put("4", "[皇冠]");
	}
}
