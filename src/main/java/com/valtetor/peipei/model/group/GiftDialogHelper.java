package com.valtetor.peipei.model.group;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.dialog.HaremJoinDialog;
import com.valtetor.peipei.activity.harem.SannomiyaSixHomesActivity;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * A harem group tapped in a list: its owner enters the group's home page (the group screen reads
 * "groupid"); anyone else is asked to join it.
 */
public class GiftDialogHelper {

	public static void enterGroup(final Activity activity, GroupInfo group, boolean fromSpace, boolean isOwner) {
		// A null group does nothing: no screen opens and no dialog shows.
		if (group == null) {
			return;
		}
		if (isOwner) {
			Bundle args = new Bundle();
			args.putInt("groupid", group.groupId.intValue());
			ActivityHelper.startActivityWithBundle(activity, SannomiyaSixHomesActivity.class, args);
			return;
		}
		DataCallback joinResult = new DataCallback(activity) {
			@Override
			public void handleMessage(Message msg) {
				// Only the join result (4697) is handled. An arg1 of 0 means the application was
				// sent; any other value shows the failure toast.
				if (msg.what == 4697) {
					ActivityHelper.showToastRes(activity, msg.arg1 == 0 ? R.string.str_join_harem_sent : R.string.str_submit_failed);
				}
			}
		};
		// The translucent theme without a title bar lets the dialog show over the calling screen.
		new HaremJoinDialog(activity, android.R.style.Theme_Translucent_NoTitleBar, joinResult, group.groupId.intValue()).showSafely();
	}
}
