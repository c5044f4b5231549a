/*
 * Opens the remark-editing dialog for a row of the indexed user list. The dialog is prefilled with
 * the locally stored remark, or with the nickname when there is none, and receives the adapter's
 * dataCallback.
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

class RemarkClickListener implements View.OnClickListener {

    private final IndexedUserAdapter adapter;
    private final FollowRecord2 record;
    private final UserInfo user;

    RemarkClickListener(IndexedUserAdapter adapter, UserInfo user, FollowRecord2 record) {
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
        // Always 1 here, whereas FansRemarkClickListener picks 0 or 1 from its adapter's
        // followMode.
        int remarkTarget = 1;
        String nick = new String(record.followUserInfo.nick);
        String signature;
        if (!TextUtils.isEmpty(userRemark)) {
            signature = userRemark;
        } else {
            signature = new String(record.followUserInfo.nick);
        }
        new RemarkDialog(adapter.act, R.string.ok, R.string.cancel, uid, remarkTarget, signature, nick,
                adapter.dataCallback).showDialog();
    }
}
