package com.valtetor.peipei.model.chat;

import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.net.protocol.RedPacketInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The text stored in a chat message's content for media and typed messages: a JSON object whose
 * keys are lowercased property names and whose values are strings.
 */
public class ChatMessageParser {

	/** {"length":len,"key":key} for an image of len bytes (key "" for inline data). */
	public static String buildImageContent(int length, String key) {
		// Values are written as strings, e.g. length 2048 becomes "2048"; on failure the content
		// is "".
		try {
			JSONObject json = new JSONObject();
			json.put("length", String.valueOf(length));
			json.put("key", key);
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** {"length":len,"voicelength":seconds} for a voice clip of len bytes. */
	public static String buildVoiceContent(int length, int seconds) {
		try {
			JSONObject json = new JSONObject();
			json.put("length", String.valueOf(length));
			json.put("voicelength", String.valueOf(seconds));
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String buildRedPacketContent(RedPacketInfo info) {
		return toJson(info);
	}

	/**
	 * The public number and text fields of a message object (BigInteger, int, byte[], String),
	 * each under its lowercased name. Nested objects are left out.
	 */
	public static String toJson(Object payload) {
		JSONObject json = new JSONObject();
		try {
			// getFields returns public fields only, inherited ones included; static ones are
			// skipped.
			for (Field field : payload.getClass().getFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				Object value = field.get(payload);
				// Byte arrays are decoded with the platform charset. A null field matches neither
				// branch and is left out.
				if (value instanceof byte[]) {
					value = new String((byte[]) value);
				} else if (value instanceof Number || value instanceof String) {
					value = value.toString();
				} else {
					continue;
				}
				// A field named albumId is written under "albumid"; parse and the rows read these
				// lowercased keys.
				json.put(field.getName().toLowerCase(), value);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/** The content read back, or null when it is not a JSON object. */
	public static ChatMessageEntity parse(String content) {
		try {
			// A missing key reads as null, and a non-string value comes back as its text form.
			JSONObject json = new JSONObject(content);
			ChatMessageEntity entity = new ChatMessageEntity();
			entity.setId(json.optString("id", null));
			entity.setType(json.optString("type", null));
			entity.setNick(json.optString("nick", null));
			entity.setTitle(json.optString("title", null));
			entity.setDesc(json.optString("desc", null));
			entity.setDetail(json.optString("detail", null));
			entity.setCoverpickey(json.optString("coverpickey", null));
			entity.setCreateuid(json.optString("createuid", null));
			entity.setVoicelength(json.optString("voicelength", null));
			// The keys are lowercase, as toJson and MessageSaver write them, so giftId is read
			// from "giftid".
			entity.setGiftId(json.optString("giftid", null));
			entity.setGiftKey(json.optString("giftkey", null));
			entity.setGiftName(json.optString("giftname", null));
			entity.setGiftSize(json.optString("giftsize", null));
			entity.setFinger1(json.optString("finger1", null));
			entity.setFingerUid1(json.optString("fingeruid1", null));
			entity.setFingerNick1(json.optString("fingernick1", null));
			entity.setBet(json.optString("bet", null));
			entity.setGlobid(json.optString("globid", null));
			entity.setCreatetime(json.optString("createtime", null));
			entity.setFingerWinId(json.optString("fingerwinid", null));
			entity.setAntetype(json.optString("antetype", null));
			return entity;
		} catch (JSONException e) {
			return null;
		}
	}
}
