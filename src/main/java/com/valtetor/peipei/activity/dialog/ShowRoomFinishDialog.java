/*
 * Builds a fresh two-button system alert from the application context on each showDialog call and
 * keeps no static reference to it. Ok runs ShowRoomFinishOkListener, which resets the show-room
 * state. Cancel only dismisses. Either way, FloatingServiceRestartListener runs on dismissal. The
 * finished dialog is handed to FloatDialog.showDialog.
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

/**
 * 直播服务是否被断开对话框
 */
public class ShowRoomFinishDialog {

    /** 对话框 **/
    public static AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BAApplication.getInstance());
        View parent = LayoutInflater.from(BAApplication.getInstance()).inflate(R.layout.dialog_view, null);
        builder.setView(parent);
        AlertDialog dialog = builder.create();
        TextView message = (TextView) parent.findViewById(R.id.msg); // 对话框消息
        // Message and button texts are fixed resources; nothing is passed in by callers.
        message.setText(R.string.str_show_room_is_finish);
        Button ok_sure = (Button) parent.findViewById(R.id.ok_sure); // 确定按钮
        Button off_cancel = (Button) parent.findViewById(R.id.ok_cancel); // 取消按钮
        ok_sure.setText(R.string.ok);
        off_cancel.setText(R.string.cancel);
        ok_sure.setOnClickListener(new ShowRoomFinishOkListener(dialog));
        off_cancel.setOnClickListener(new DialogCancelListener(dialog));
        // System-alert window type, needed because the builder uses the application context rather
        // than an activity.
        dialog.getWindow().setType(LayoutParams.TYPE_SYSTEM_ALERT);
        // Runs after ok, cancel or any other dismissal, so the ok handler's reset always happens
        // before this listener checks currentRoom.
        dialog.setOnDismissListener(new FloatingServiceRestartListener());
        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();
        // Three quarters of screen width, e.g. 720 px gives 540 px.
        int width = BAApplication.getInstance().getResources().getDisplayMetrics().widthPixels * 3 / 4;
        params.width = width;
        params.height = LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= LayoutParams.FLAG_DIM_BEHIND;
        params.softInputMode |= LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Taps outside are ignored, so the user has to pick a button.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 显示确认弹框
     */
    public static void showDialog() {
        try {
            // Exceptions from building or showing the dialog are printed and swallowed.
            FloatDialog.showDialog(createDialog());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
