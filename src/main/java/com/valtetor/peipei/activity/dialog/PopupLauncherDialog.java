/*
 * Acts as a MessageDialog whose confirm action opens a new translucent PopupDialog at offsets 0,
 * 0, using the inherited activity field.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;

public class PopupLauncherDialog extends MessageDialog{

    public PopupLauncherDialog(Activity activity,int  normalResId, int  revealResId,
            int pinchResId) {
        super(activity, normalResId, revealResId, pinchResId);
    }
    @Override
    public void onConfirm(){
        new PopupDialog(activity,
                android.R.style.Theme_Translucent_NoTitleBar)
        .showDialog(0, 0);
    }

}
