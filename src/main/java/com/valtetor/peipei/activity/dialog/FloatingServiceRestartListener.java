/*
 * Dismiss listener attached to the show-room-finished dialog, so it runs after ok, cancel or any
 * other dismissal.
 */
package com.valtetor.peipei.activity.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.service.PeipeiFloatingService;

final class FloatingServiceRestartListener implements OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restarts PeipeiFloatingService after any dismissal, but only while currentRoom is still
        // set.
        if (BAApplication.currentRoom != null) {
            // Built and started on the application context, so it does not depend on any activity
            // still being alive.
            Intent i = new Intent(BAApplication.getInstance(), PeipeiFloatingService.class);
            BAApplication.getInstance().startService(i);
        }
    }
}
