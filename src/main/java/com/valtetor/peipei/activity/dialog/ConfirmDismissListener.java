/*
 * Dismiss listener for ConfirmDialog2 that empties the shared static slot, so a closed dialog
 * cannot be shown again through showShared.
 */
package com.valtetor.peipei.activity.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class ConfirmDismissListener implements OnDismissListener {

    final ConfirmDialog2 owner;

    ConfirmDismissListener(ConfirmDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ConfirmDialog2.sharedDialog = null;
    }
}
