/*
 * Base for two-button confirm prompts. A subclass supplies onConfirm, which runs after the confirm
 * button closes the dialog; cancel only closes it. The message comes from a string resource unless
 * a text was given, and zero button resources keep the layout's own labels. onCreate builds the
 * view and sizes the window in one try block.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valtetor.momomeinv.R;

/**
 * 操作提示对话框
 * */
public abstract class MessageDialog extends Dialog implements View.OnClickListener {

    public Activity activity;      // 父Activity
    private int messageRes, positiveRes, negativeRes;
    private String messageText;

    public MessageDialog(Activity act, int msgRes, int ok, int no) {
        super(act, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = act;
        this.messageRes = msgRes;
        this.positiveRes = ok;
        this.negativeRes = no;
    }
    
    public MessageDialog(Activity act, int theme, int msgRes, int ok, int no) {
        super(act, theme);
        this.activity = act;
        this.messageRes = msgRes;
        this.positiveRes = ok;
        this.negativeRes = no;
    }

    /**
     * A non-empty content overrides msgRes, which then serves only as a fallback.
     */
    public MessageDialog(Activity act, int msgRes, int ok, int no, String content) {
        super(act, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = act;
        this.messageRes = msgRes;
        this.positiveRes = ok;
        this.negativeRes = no;
        this.messageText = content;
    }

    public abstract void onConfirm();

    public void showSafely() {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_sure:
                // Dismissed first, so an onConfirm that opens another dialog or screen does so
                // after this one is closing.
                dismiss();
                onConfirm();
                break;

            case R.id.ok_cancel:
                dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.dialog_view);
            TextView msg = (TextView) findViewById(R.id.msg);
            // Null or empty text falls back to the resource id, so msgRes must be valid when no
            // text is given.
            if (TextUtils.isEmpty(messageText)) {
                msg.setText(messageRes);
            } else {
                msg.setText(messageText);
            }
            Button okBtn = (Button) findViewById(R.id.ok_sure);
            Button noBtn = (Button) findViewById(R.id.ok_cancel);
            if (positiveRes != 0) {
                okBtn.setText(positiveRes);
            }
            if (negativeRes != 0) {
                noBtn.setText(negativeRes);
            }
            okBtn.setOnClickListener(this);
            noBtn.setOnClickListener(this);
            setCanceledOnTouchOutside(true);
            Window win = getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            // Three quarters of the screen width, using integer division: 1080 pixels gives 810.
            lp.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.6f;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            lp.gravity = Gravity.CENTER;
            win.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
