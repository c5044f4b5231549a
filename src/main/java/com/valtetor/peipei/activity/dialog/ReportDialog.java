/*
 * Shows a bottom sheet of report reasons for a user. Any click dismisses the sheet, and each
 * reason button sends ReportRequest.sendReport with a type from 0 to 4, the reported userId and
 * sexIndex, provided a user is logged in. The result comes back through onReportResult, which
 * posts message 4198 with the command to the caller's DataCallback.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.request.ReportRequest;
import com.valtetor.peipei.data.DataCallback;

public class ReportDialog extends Dialog implements View.OnClickListener, ReportRequest.ReportCallback {
    private Activity activity;

    private DataCallback requestHandler;
    private int              userId;
    /**
     * Passed through to sendReport unchanged.
     */
    private int              sexIndex = -1;
    public ReportDialog(Activity activity, int defaultSelct, int sexIndex,  int userId,
            DataCallback requestHandler) {
        super(activity, defaultSelct);
        this.activity = activity;
        this.sexIndex = sexIndex;
        this.userId = userId;
        this.requestHandler=requestHandler;
    }

    /**
     * With no logged-in user nothing is sent and no callback follows. The fifth argument is always
     * an empty string.
     */
    private void submitReport(int reportType){
        ReportRequest req = new ReportRequest();
        if(BAApplication.currentUser!=null){
            req.sendReport(BAApplication.currentUser.auth, BAApplication.clientVersion,
                    BAApplication.currentUser.uid.intValue(), reportType, "", userId,sexIndex, this);
        }
    }
    /**
     *  显示dialog
     */
    public void showDialog(int Xoffset, int offset) {
        try {
            setupWindow(Xoffset, offset);
            setCanceledOnTouchOutside(true);
            show();
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }

    /*
     * ----------------------------- interface ReportCallback
     * ------------------------------
     */
    @Override
    public void onReportResult(int command, String result) {
        // Only the command is passed on, as the message's obj; the result string is not forwarded.
        Message message = requestHandler.obtainMessage(4198,command);
        requestHandler.sendMessage(message);
    }
    public void setupWindow(int Xoffset, int offset) {
        final Window window = getWindow();
        // Full-width, content-height and anchored to the bottom, with its own enter and exit
        // animation style.
        window.setWindowAnimations(R.style.anim_popwindow_bottombar);
        final WindowManager.LayoutParams layout = window.getAttributes();
        layout.width = WindowManager.LayoutParams.MATCH_PARENT;
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layout.dimAmount = 0.6f;
        layout.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layout.gravity = Gravity.BOTTOM;
        window.setAttributes(layout);
    }

    /*
     * ----------------------------- interface OnClickListener
     * ------------------------------
     */
    public void onClick(View v) {
        // The dialog is dismissed before the reason is looked up, so every button closes it;
        // report_cancel does nothing more.
        this.dismiss();
        switch (v.getId()) {
        case R.id.report_abuse:
            // The reasons map in order, abuse, sex, ad, political and other, to types 0 to 4.
            this.submitReport(0);
            break;
        case R.id.report_sex:
            this.submitReport(1);
            break;
        case R.id.report_ad:
            this.submitReport(2);
            break;
        case R.id.report_political:
            this.submitReport(3);
            break;
        case R.id.report_other:
            this.submitReport(4);
            break;
        case R.id.report_cancel:
            break;
        }
        
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.popupwindow_report);
        findViewById(R.id.report_abuse).setOnClickListener(this);
        findViewById(R.id.report_sex).setOnClickListener(this);
        findViewById(R.id.report_ad).setOnClickListener(this);
        findViewById(R.id.report_political).setOnClickListener(this);
        findViewById(R.id.report_other).setOnClickListener(this);
        findViewById(R.id.report_cancel).setOnClickListener(this);
    }
}
