package com.valtetor.peipei.model.harem;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/**
 * The harem actions of the chat. Accepting a join request hands it to the screen's handler as
 * 4712 with arg1 0 (an ignored one goes there with arg1 1000); the harem request itself comes with
 * the harem area.
 */
public class HaremManager {

	private static HaremManager instance;

	public static synchronized HaremManager getInstance() {
		if (instance == null) {
			instance = new HaremManager();
		}
		return instance;
	}

	public void acceptJoinRequest(Activity context, int groupId, int userId, DataCallback handler,
			ChatMessageRecord entity) {
		handler.sendMessage(handler.obtainMessage(4712, 0, userId, entity));
	}
}
