/*
 * Confirmation dialog whose confirm action sends one BlackListModel request built from the
 * signed-in user's auth, the client version, the uid and the amount given at construction. The
 * reply is delivered to sendHandler, not to this dialog.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.activity.BlackListModel;
import com.valtetor.peipei.data.DataCallback;

public class CleanConfirmDialog extends MessageDialog {

    private int amount;

    private DataCallback sendHandler;

    public CleanConfirmDialog(Activity ctx, int msg, int ok, int cancel, int amount, DataCallback sendHandler) {
        super(ctx, msg, ok, cancel);
        this.amount = amount;
        this.sendHandler = sendHandler;
    }

    /**
     * Reads BAApplication.currentUser directly, so it relies on a user being signed in when
     * confirm is pressed.
     */
    @Override
    public void onConfirm() {
        BlackListModel model = new BlackListModel();
        // 请求数据
        model.requestWithoutCount(BAApplication.currentUser.auth, BAApplication.clientVersion,
                BAApplication.currentUser.uid.intValue(), amount, sendHandler);
    }

}
