/*
 * Click listener for ConfirmDialog2's ok button; it dismisses the dialog currently held in the
 * static slot, which in turn fires the dismiss listener that clears that slot.
 */
package com.valtetor.peipei.activity.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmOkListener implements OnClickListener {

    final ConfirmDialog2 owner;

    ConfirmOkListener(ConfirmDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog2.sharedDialog.dismiss();
    }
}
