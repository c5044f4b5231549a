/*
 * Handles message 1 for the photo list screen: it puts the count carried in arg2 into the title
 * and hides the progress dialog. On a zero result code it appends the returned photos to the
 * screen's adapter in reversed order.
 */
package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.os.Message;

import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

import java.util.Collections;

class PhotoListHandler extends DataCallback {

    final SpaceNetPhotosListActivity activity;

    PhotoListHandler(SpaceNetPhotosListActivity act, Activity activity) {
        super(activity);
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {

        // If the base handler throws NullPointerException, the message is dropped and nothing
        // below runs.
        try {
            super.handleMessage(msg);
        } catch (NullPointerException e) {
            return;
        }

        switch (msg.what) {
            case 1:
                activity.rightTitleView.setText(activity.title + "(" + msg.arg2 + "张)");
                ActivityHelper.dismissProgress();
                if (msg.arg1 == 0) {
                    PhotoInfoList data = (PhotoInfoList) msg.obj;
                    if (data != null && data.size() > 0) {
                        // Reverses the received list in place before adding it, so [a, b, c]
                        // reaches the adapter as [c, b, a].
                        Collections.reverse(data);
                        activity.photoAdapter.addItems(data);
                    }
                }
                break;
        }
    }
}
