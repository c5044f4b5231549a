/*
 * Tells the user they lack a permission and offers a link to the privileges page. onCreate reuses
 * the generic dialog_view layout, setting its message text and relabelling its confirm button in
 * code. onClick dismisses on either button, and confirm then opens FAQ page 2. showDialog applies
 * a window three quarters of the display wide with a dimmed background before showing.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.mine.MineFaqActivity;

public class PermissionDeniedDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private Activity activity;

    public PermissionDeniedDialog(Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
    }

    /**
     *  显示dialog
     */
    public void showDialog() {
        // Any exception from setup or show() is printed and swallowed rather than thrown.
        try {
            setupWindow();
            setCanceledOnTouchOutside(true);
            show();
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }

    public void setupWindow() {
        final Window window = getWindow();
        final WindowManager.LayoutParams layout = window.getAttributes();
        // For example, a 1080 px display gives an 810 px wide dialog.
        layout.width = activity.getResources().getDisplayMetrics().widthPixels*3/4;
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layout.dimAmount = 0.6f;
        layout.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layout.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        layout.gravity = Gravity.CENTER;
        window.setAttributes(layout);
    }

    /*
     * ----------------------------- interface OnDismissListener
     * ------------------------------
     */
    public void onDismiss(DialogInterface dialog) {
    }

    /*
     * ----------------------------- interface OnClickListener
     * ------------------------------
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_cancel:
                dismiss();
                break;

            case R.id.ok_sure:
                // The dialog is dismissed before FAQ page 2 opens, so it does not stay behind the
                // new page.
                dismiss();
                MineFaqActivity.open(activity,2);
                break;
        }
    }

    /*
     * ----------------------------- protected void onCreate
     * ------------------------------
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_view);
        ((TextView) findViewById(R.id.msg)).setText("您没有该权限!查看等级特权");
        Button btn = (Button) findViewById(R.id.ok_sure);
        btn.setText("查看特权");
        btn.setOnClickListener(this);
        findViewById(R.id.ok_cancel).setOnClickListener(this);
    }
}
