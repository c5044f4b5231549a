/*
 * On any touch of the view it is attached to, dismisses the activity's popup and hides its chat
 * panel. It returns false, so the touch still goes on to the view's own handling.
 */
package com.valtetor.peipei.activity.show;

import android.view.MotionEvent;
import android.view.View;

import com.valtetor.peipei.util.ActivityHelper;

class ChatTouchListener implements View.OnTouchListener {
    final PeipeiShowActivity activity;

    ChatTouchListener(PeipeiShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ActivityHelper.dismissPopup(activity.popupView);
        activity.chatPanel.setVisibility(View.GONE);
        return false;
    }
}
