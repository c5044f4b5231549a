/*
 * Confirmation dialog that does no work itself: confirming posts the empty message 5905 to the
 * caller's handler and then closes.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;

public class CleanDynamicDialog extends MessageDialog {

    private DataCallback msgHandler;

    public CleanDynamicDialog(Activity ctx, int msg, int confirm, int cancel, DataCallback msgHandler) {
        super(ctx, msg, confirm, cancel);
        this.msgHandler = msgHandler;
    }

    @Override
    public void onConfirm() {
        // The message is queued before dismiss, so the handler runs after the dialog is gone.
        msgHandler.sendEmptyMessage(5905);
        dismiss();
    }

}
