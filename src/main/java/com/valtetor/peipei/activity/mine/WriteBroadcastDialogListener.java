/*
 * Acts on a confirmed dialog on the broadcast writing screen. Index 0 closes the screen. Any other
 * index hides the panel, cancels the pending hide task, clears the typed content and refreshes the
 * send state.
 */
package com.valtetor.peipei.activity.mine;

import android.view.View;

import com.valtetor.peipei.activity.dialog.ConfirmDialog;

class WriteBroadcastDialogListener implements ConfirmDialog.OnConfirmListener {
    final MineWriteBroadCastActivity activity;
    final int position;

    WriteBroadcastDialogListener(MineWriteBroadCastActivity broadcastActivity, int index) {
        activity = broadcastActivity;
        position = index;
    }

    @Override
    public void onConfirm() {
        if (position == 0) {
            activity.finish();
        } else {
            activity.panelLayout.setVisibility(View.GONE);
            // Removing the queued hideRunnable stops it from running later against a panel that is
            // already hidden.
            activity.handler.removeCallbacks(activity.hideRunnable);
            activity.clearContent();
            activity.refreshSendState();
        }
    }
}
