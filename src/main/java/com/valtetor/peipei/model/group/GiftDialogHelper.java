package com.valtetor.peipei.model.group;

import android.app.Activity;
import android.os.Bundle;

import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * Opens a harem group's home page (the group screen reads "groupid").
 */
public class GiftDialogHelper {

	/** the harem home screen, named until it is in the build */
	private static final String GROUP_HOME = "com.valtetor.peipei.activity.harem.SannomiyaSixHomesActivity";

	public static void enterGroup(Activity activity, GroupInfo group, boolean fromSpace, boolean isOwner) {
		if (group == null) {
			return;
		}
		Bundle args = new Bundle();
		args.putInt("groupid", group.groupId.intValue());
		ActivityHelper.startActivityWithBundle(activity, GROUP_HOME, args);
	}
}
