/*
 * Click listener that dismisses the AlertDialog passed at construction; dismissal also runs any
 * dismiss listener set on that dialog.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DialogCancelListener implements OnClickListener {

    final AlertDialog dialog;

    DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
