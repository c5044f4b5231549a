/*
 * Warns that gold or silver is short and offers one way out: recharge for gold, missions for
 * silver. goldMode, fixed at construction, chooses the message and confirm label in onCreate and
 * the screen opened in onClick. The cancel button is hidden, so apart from confirming, the dialog
 * closes only by back or by a touch outside.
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
import com.valtetor.peipei.activity.mine.MineMissionsActivity;
import com.valtetor.peipei.activity.store.StoreH5RechargeActivity;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * 金币或银币不足提示
 * */
public class ResultDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private Activity activity; // 父Activity
    private boolean goldMode = false;
    private int amountRequired = 0;
    private int amountOwned = 0;

    public ResultDialog(Activity act, int theme,boolean goldMode,int amountRequired, int amountOwned) {
        super(act, theme);
        this.activity = act;
        this.goldMode = goldMode;
        this.amountRequired = amountRequired;
        this.amountOwned = amountOwned;
    }

    public void showSafely() {
        try {
            // Layout is applied before show; errors from either are printed and swallowed.
            applyLayoutParams();
            setCanceledOnTouchOutside(true);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void applyLayoutParams() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Three quarters of the screen width, so 720 pixels gives 540.
        lp.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is wired; other ids fall through.
        switch (v.getId()) {
            case R.id.ok_sure:
                // The dialog closes before the chosen screen is started from the parent activity.
                dismiss();
                if (goldMode) {
                    ActivityHelper.startActivity(activity, StoreH5RechargeActivity.class);
                } else {
                    ActivityHelper.startActivity(activity, MineMissionsActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view);
        TextView msg = (TextView) findViewById(R.id.msg);
        Button sureBtn = (Button)findViewById(R.id.ok_sure);
        if (goldMode) {
            msg.setText(R.string.str_gold_is_not_enough);
            sureBtn.setText(R.string.recharge);
        } else {
            msg.setText(R.string.str_silver_is_not_enough);
            sureBtn.setText(R.string.str_complete);
        }
        sureBtn.setOnClickListener(this);
        // Same layout as MessageDialog; here its cancel button is hidden and has no click handler.
        findViewById(R.id.ok_cancel).setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
