/*
 * Builds a one-button alert from the application context and keeps it in the static sharedDialog
 * so the static showShared can display it. ConfirmOkListener dismisses whatever sharedDialog
 * holds, and ConfirmDismissListener then sets it back to null. buildDialog must be called before
 * each showShared, because a dismissed dialog is no longer reachable.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;

public class ConfirmDialog2 {

    /**
     * Single static slot shared across instances; a later buildDialog replaces whatever dialog an
     * earlier one stored.
     */
    public static AlertDialog sharedDialog;

    private int buttonRes;

    private int messageRes;

    public ConfirmDialog2(int msg, int btn) {
        messageRes = msg;
        buttonRes = btn;
    }

    /**
     * Stores the new dialog in sharedDialog before configuring it, so the listeners attached below
     * act on this instance.
     */
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BAApplication.getInstance());
        View parent = LayoutInflater.from(BAApplication.getInstance()).inflate(R.layout.dialog_view, null);
        builder.setView(parent);
        sharedDialog = builder.create();
        TextView message = (TextView) parent.findViewById(R.id.msg); // 对话框消息
        message.setText(messageRes);
        Button ok_sure = (Button) parent.findViewById(R.id.ok_sure); // 确定按钮
        Button off_cancel = (Button) parent.findViewById(R.id.ok_cancel); // 取消按钮
        ok_sure.setText(buttonRes);
        // The cancel button is hidden, so the only way to close the dialog with a button is the ok
        // button.
        off_cancel.setVisibility(View.GONE);
        ok_sure.setOnClickListener(new ConfirmOkListener(this));
        // TYPE_SYSTEM_ALERT lets a dialog built on the application context, not an activity, get
        // its own window; Android requires the system-alert-window permission for this type.
        sharedDialog.getWindow().setType(LayoutParams.TYPE_SYSTEM_ALERT);
        sharedDialog.setOnDismissListener(new ConfirmDismissListener(this));
        Window window = sharedDialog.getWindow();
        LayoutParams params = window.getAttributes();
        // Three quarters of screen width, e.g. 1080 px gives 810 px.
        int width = BAApplication.getInstance().getResources().getDisplayMetrics().widthPixels * 3 / 4;
        params.width = width;
        params.height = LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= LayoutParams.FLAG_DIM_BEHIND;
        params.softInputMode |= LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        return sharedDialog;
    }

    /**
     * 显示弹框
     */
    public static void showShared() {
        try {
            // After a dismissal sharedDialog is null, so this throws NullPointerException, which
            // is caught and printed.
            sharedDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
