/*
 * Reacts to messages for the integral store screen after the DataCallback base class has handled
 * them. Code 1 sends the room request again for the signed-in user, and code 2 shows the message's
 * string on the activity.
 */
package com.valtetor.peipei.activity.store;

import android.app.Activity;
import android.os.Message;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request2.RoomRequester;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.data.DataCallback;

class StoreIntegralHandler extends DataCallback {

    final StoreIntegralActivity activity;

    StoreIntegralHandler(StoreIntegralActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // If the base handler throws, the message is dropped and neither case below runs.
        try {
            super.handleMessage(msg);
        } catch (Exception e) {
            return;
        }
        switch (msg.what) {
            case 1: {
                UserInfo ui = CurrentUserHelper.getCurrentUser(activity);
                // With no current user, no request is sent.
                if (ui != null) {
                    new RoomRequester().sendRoomRequest(ui.auth, BAApplication.clientVersion, ui.uid.intValue(), activity);
                }
            }
            break;
            case 2: {
                String info = (String) msg.obj;
                StoreIntegralActivity.showMessage(activity, info);
            }
            break;
            default:
                break;
        }
    }
}
