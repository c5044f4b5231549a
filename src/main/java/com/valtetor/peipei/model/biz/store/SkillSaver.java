package com.valtetor.peipei.model.biz.store;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.storage.PreferenceStore;

/**
 * Keeps the current user's edited skill under the names the edit screen takes it by.
 */
public class SkillSaver {

	/**
	 * Values go into the preference file named after the current user's uid, so each account keeps
	 * its own skill draft.
	 */
	public static void save(Activity activity, String title, String describe, String giftName, int giftNum, int giftId) {
		PreferenceStore store = PreferenceStore.getInstance(activity, "" + BAApplication.currentUser.uid.intValue());
		// PreferenceStore takes the value first and the key second; swapping them would store
		// under the text itself.
		store.putString(title, "skill_title");
		store.putString(describe, "skill_describe");
		store.putString(giftName, "skill_gift_name");
		store.putInt(giftNum, "skill_gift_num");
		store.putInt(giftId, "skill_gift_id");
	}
}
