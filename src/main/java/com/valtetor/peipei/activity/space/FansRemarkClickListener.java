/*
 * Opens the remark-editing dialog for one row of the fans or follows list. The dialog is prefilled
 * with the remark the logged-in user stored locally for that person, or with the nickname if there
 * is none. Whether the row belongs to follows or fans is read from the adapter's followMode when
 * the row is clicked.
 */
package com.valtetor.peipei.activity.space;

import android.text.TextUtils;
import android.view.View;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.dialog.RemarkDialog;
import com.valtetor.peipei.net.protocol.FollowRecord2;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.PreferenceStore;

class FansRemarkClickListener implements View.OnClickListener {

    private final FansListAdapter adapter;
    private final FollowRecord2 record;
    private final UserInfo user;

    FansRemarkClickListener(FansListAdapter adapter, UserInfo user, FollowRecord2 record) {
        this.adapter = adapter;
        this.user = user;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
    	// Remarks are kept per logged-in account, in a preference store named after that account's
    	// uid plus "_remark", and are looked up by the row user's uid.
    	String userRemark = PreferenceStore.getInstance(adapter.act, BAApplication.currentUser.uid.intValue() + "_remark")
    			.getRemark(user.uid.intValue());
    	int uid = record.followUserInfo.uid.intValue();
    	int remarkTarget;
    	// The mode is read at click time. The follows (editable) give target 0, the fans 1.
    	if (adapter.followMode) {
    		remarkTarget = 0;
    	}else{
    		remarkTarget = 1;
    	}
    	// nick always holds the raw nickname, while signature falls back to that same nickname
    	// only when the stored remark is null or empty.
    	String nick = new String(record.followUserInfo.nick);
    	String signature;
    	if (!TextUtils.isEmpty(userRemark)) {
    		signature = userRemark;
    	} else {
    		signature = new String(record.followUserInfo.nick);
    	}
    	// The adapter's dataCallback is passed to the dialog along with the target uid and mode.
    	new RemarkDialog(adapter.act, R.string.ok, R.string.cancel, uid, remarkTarget, signature, nick,
    			adapter.dataCallback).showDialog();
    }
}
