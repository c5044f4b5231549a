/*
 * Handles any message by dismissing the progress indicator through ActivityHelper and showing a
 * toast on the dialog's activity: the success text when what is 0, the failure text for any other
 * value.
 */
package com.valtetor.peipei.activity.dialog;

import android.os.Handler;
import android.os.Message;

import com.valtetor.peipei.util.ActivityHelper;

class ReportResultHandler extends Handler {

    final ReportSubmitDialog dialog;

    ReportResultHandler(ReportSubmitDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ActivityHelper.dismissProgress();
        if (msg.what == 0) {
            ActivityHelper.showToast(this.dialog.activity, "举报成功");
        } else {
            ActivityHelper.showToast(this.dialog.activity, "举报失败");
        }
    }
}
