/*
 * Ok handler for the show-room-finished dialog: it optionally logs an analytics event, clears the
 * show-room state, and then closes the dialog.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.valtetor.peipei.activity.BAApplication;

import java.util.HashMap;

final class ShowRoomFinishOkListener implements OnClickListener {

    final AlertDialog dialog;

    ShowRoomFinishOkListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is sent only when a user is signed in, with the uid as a string
        // value under "uid".
        if (BAApplication.currentUser != null) {
            HashMap<String, String> user = new HashMap<String, String>();
            user.put("uid", "" + BAApplication.currentUser.uid.intValue());
            com.umeng.analytics.MobclickAgent.onEvent(BAApplication.getInstance(), "dianjichanganguanbi", user);
        }
        // The state is reset before dismiss, so the dismiss listener that may restart the floating
        // service sees whatever resetShowRoom leaves in currentRoom.
        BAApplication.getInstance().setShowRoomState(0);
        BAApplication.resetShowRoom();
        dialog.dismiss();
    }
}
