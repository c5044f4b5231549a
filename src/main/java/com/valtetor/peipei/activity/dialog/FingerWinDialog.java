/*
 * Shows the outcome of a rock-paper-scissors round between two users over a dimmed screen, then
 * closes itself. The constructor only stores the result text, ids, gestures and result. onCreate
 * loads both avatars and picks each hand's image and a win, lose or draw badge. showSafely applies
 * the window layout, shows the dialog and posts a DismissRunnable on the given handler five
 * seconds later.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;

/**
 * 猜拳效果
 * */
public class FingerWinDialog extends Dialog {

    private Activity activity; // 父Activity

    public FingerWinDialog(Activity act, String winName, int leftID, int rightID, int leftPower, int rightPower, int resultsPower,
            DataCallback handler) {
        super(act, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = act;
        this.resultText = winName;
        this.leftUserId = leftID;
        this.rightUserId = rightID;
        this.leftGesture = leftPower;
        this.rightGesture = rightPower;
        this.result = resultsPower;
        this.handler = handler;
    }

    private String resultText;
    private int leftUserId, rightUserId,leftGesture,rightGesture,result;
    
    /**
     * Must be non-null, as showSafely posts the auto-close on it.
     */
    private DataCallback handler;

    public void showSafely() {
        try {
            applyLayoutParams();
            setCanceledOnTouchOutside(true);
            show();
            // Posted only after show returns, so a failed show schedules no close.
            handler.postDelayed(new DismissRunnable(this), 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void applyLayoutParams() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Width is left at the theme's value; only height, dim and centring are set.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_chat_listview_finger_win);
        ImageView fingerPowerLeft = (ImageView) findViewById(R.id.chat_item_finger_winner_left_image);
        ImageView fingerPowerRight = (ImageView) findViewById(R.id.chat_item_finger_winner_right_image);
        ImageView userPhotoLeft = (ImageView) findViewById(R.id.chat_item_finger_winner_left_head);
        ImageView userPhotoRight = (ImageView) findViewById(R.id.chat_item_finger_winner_right_head);
        ImageView winResults = (ImageView) findViewById(R.id.chat_item_finger_winner_image);
        TextView winName = (TextView) findViewById(R.id.chat_item_finger_winner_text);
        winName.setText(resultText);
        ImageLoader2 imageLoader2 = ImageLoader2.getInstance();
        DisplayImageOptions imageLoader = ImageLoaderFactory.getLoader(activity);
        // Each avatar is requested by a key made from the user id alone, with the same fixed
        // prefix and suffix for both sides.
        imageLoader2.display("http://" + leftUserId + "@true@80@80@uid", userPhotoLeft, imageLoader);
        imageLoader2.display("http://" + rightUserId + "@true@80@80@uid", userPhotoRight, imageLoader);
        // 手势: 0石头, 1布, 2剪刀
        if (leftGesture == 0) {
            // Left hands use the images ending in 2 and right hands those ending in 1; values
            // outside 0 to 2 leave the background unset.
            fingerPowerLeft.setBackgroundResource(R.drawable.message_img_morra_stone2);
        } else if(leftGesture == 1) {
            fingerPowerLeft.setBackgroundResource(R.drawable.message_img_morra_cloth2);
        } else if(leftGesture == 2) {
            fingerPowerLeft.setBackgroundResource(R.drawable.message_img_morra_scissors2);
        }
        if (rightGesture == 0) {
            fingerPowerRight.setBackgroundResource(R.drawable.message_img_morra_stone1);
        } else if(rightGesture == 1) {
            fingerPowerRight.setBackgroundResource(R.drawable.message_img_morra_cloth1);
        } else if(rightGesture == 2) {
            fingerPowerRight.setBackgroundResource(R.drawable.message_img_morra_scissors1);
        }
        // 结果为0表示平局, 否则为胜者id
        if (result != 0) {
            // The badge is from the right user's side: with left id 100 and right id 200, a result
            // of 200 shows win, 100 shows lose, and any other nonzero id also shows lose.
            if (result == rightUserId) {
                winResults.setImageResource(R.drawable.message_results_win);
            } else {
                winResults.setImageResource(R.drawable.message_results_lose);
            }
        } else {
            winResults.setImageResource(R.drawable.message_results_flat);
        }
    }
}
