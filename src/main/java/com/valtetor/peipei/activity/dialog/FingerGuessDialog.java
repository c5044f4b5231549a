/*
 * Runs a rock-paper-scissors betting dialog in one of two modes, chosen by the constructor used.
 * The game mode holds a gameId, a target user, an anonymity flag and a message. The record mode is
 * built from a FingerGuessing record plus a title. onCreate finds and sizes the buttons, picks a
 * random starting gesture and routes clicks to onClick. onClick keeps exactly one gesture and at
 * most one bet selected, and switches the bet icons between gold and silver. Confirming sends the
 * checked gesture through MessageSender in record mode, or through GuessManager otherwise, and
 * then dismisses.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.mine.MineFaqActivity;
import com.valtetor.peipei.model.message.send.GuessManager;
import com.valtetor.peipei.net.protocol.FingerGuessing;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.view.PeiPeiCheckButton;
import com.valtetor.peipei.view.PeiPeiCheckButton1;

import java.util.Random;

public class FingerGuessDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private Activity                activity;
    private PeiPeiCheckButton       bet100Button;          // 下注100
    private PeiPeiCheckButton       bet1000Button;         // 下注1000
    private PeiPeiCheckButton       bet5000Button;         // 下注5000
    private PeiPeiCheckButton       stoneButton;           // 石头
    private PeiPeiCheckButton       scissorsButton;        // 剪刀
    private PeiPeiCheckButton       clothButton;           // 布
    private PeiPeiCheckButton1       goldAwardButton;      // 黄金
    private PeiPeiCheckButton1       silverAwardButton;    // 白银

    /**
     * 0 means no bet is selected; the other values are 100, 1000 and 5000, one for each bet
     * button.
     */
    private int                     betAmount      = 0;            // 下注
    private String                  message        = "";           // 用户发的消息
    private int                     gameId         = 0;
    private int                     targetUserId    =0;
    private boolean                 anonymous      = false;
    /**
     * Switched by the gold and silver buttons and sent with the bet on the GuessManager path; in
     * record mode it is seeded from the record.
     */
    private int                     awardType      = 0;            // 奖励类型(0:金币,1:白银)
    private DataCallback           guessRequest;                   // 提交结果的处理
    private SpannableStringBuilder titleText;                      // 猜拳标题
    /**
     * A non-null value selects record mode, both when onCreate hides views and when the confirm
     * button picks a send path.
     */
    private FingerGuessing                 monkeyInfo;            // 猴子猜拳数据

    /**
     * Game-mode constructor: titleText and monkeyInfo stay null, so the coin selection stays
     * visible and confirm goes through GuessManager.
     */
    public FingerGuessDialog(Activity activity, int gameId, boolean anonymous, int targetUserId,
            String sendMessage, DataCallback guessRequest) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.gameId = gameId;
        this.guessRequest = guessRequest;
        this.anonymous = anonymous;
        this.targetUserId = targetUserId;
        this.message = sendMessage;
    }

    public FingerGuessDialog(Activity activity, SpannableStringBuilder titleText,
            DataCallback guessRequest, FingerGuessing monkeyInfo) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.guessRequest = guessRequest;
        this.titleText = titleText;
        this.monkeyInfo = monkeyInfo;
        // monkeyInfo and its awardType must be non-null here, because calling intValue on null
        // throws a NullPointerException.
        awardType = monkeyInfo.awardType.intValue();
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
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
        // For example, a 1080 px wide display gives an 810 px dialog; onCreate uses the same
        // three-quarter width to size the buttons.
        layout.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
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
        stoneButton.setCheck(true);
        scissorsButton.setCheck(true);
        clothButton.setCheck(true);
    }

    /*
     * ----------------------------- interface OnClickListener
     * ------------------------------
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_finger_record:
                // Opens FAQ page 9 while the dialog stays open.
                MineFaqActivity.open(activity,9);
                break;

            case R.id.play_finger_gold:
                // Switching currency keeps betAmount. It redraws each bet button with gold icons
                // and checks only the one that matches betAmount; for example, with betAmount 1000
                // only the 1000 button ends up checked.
                awardType = 0;
                goldAwardButton.setContent(0, R.drawable.message_select_goldaward, true);
                silverAwardButton.setContent(0, R.drawable.message_select_silveraward, false);
                bet100Button.setContent(0, R.drawable.message_select_gold1, (betAmount == 100) ? true : false);
                bet1000Button.setContent(0, R.drawable.message_select_gold2, (betAmount == 1000) ? true : false);
                bet5000Button.setContent(0, R.drawable.message_select_gold3, (betAmount == 5000) ? true : false);
                break;
            case R.id.play_finger_silver:
                // Mirrors the gold case with silver icons and awardType 1.
                awardType = 1;
                goldAwardButton.setContent(0, R.drawable.message_select_goldaward, false);
                silverAwardButton.setContent(0, R.drawable.message_select_silveraward, true);
                bet100Button.setContent(0, R.drawable.message_select_silver1, (betAmount == 100) ? true : false);
                bet1000Button.setContent(0, R.drawable.message_select_silver2, (betAmount == 1000) ? true : false);
                bet5000Button.setContent(0, R.drawable.message_select_silver3, (betAmount == 5000) ? true : false);
                break;
            // "投注"选择按钮
            case R.id.dialog_finger_100: {
                // Clicking a bet that is already checked unchecks it and sets betAmount back to 0;
                // otherwise that bet becomes selected. The other two bet buttons are always
                // cleared, so at most one bet stays active. For example, with 100 selected,
                // tapping 1000 gives betAmount 1000 and only that button checked.
                if (bet100Button.isCheck()) {
                    bet100Button.setCheck(false);
                    betAmount = 0;
                } else {
                    betAmount = 100;
                    bet100Button.setCheck(true);
                }
                bet1000Button.setCheck(false);
                bet5000Button.setCheck(false);
            }
                break;
            case R.id.dialog_finger_1000: {
                bet100Button.setCheck(false);
                if (bet1000Button.isCheck()) {
                    bet1000Button.setCheck(false);
                    betAmount = 0;
                } else {
                    betAmount = 1000;
                    bet1000Button.setCheck(true);
                }
                bet5000Button.setCheck(false);
            }
                break;
            case R.id.dialog_finger_5000: {
                bet100Button.setCheck(false);
                bet1000Button.setCheck(false);
                if (bet5000Button.isCheck()) {
                    bet5000Button.setCheck(false);
                    betAmount = 0;
                } else {
                    bet5000Button.setCheck(true);
                    betAmount = 5000;
                }
            }
                break;
            // "出拳"选择按钮
            case R.id.dialog_finger_stone: {
                // Each gesture click checks its own button and clears the other two, so exactly
                // one gesture remains selected.
                stoneButton.setCheck(true);
                scissorsButton.setCheck(false);
                clothButton.setCheck(false);
            }
                break;
            case R.id.dialog_finger_scissors: {
                scissorsButton.setCheck(true);
                stoneButton.setCheck(false);
                clothButton.setCheck(false);
            }
                break;
            case R.id.dialog_finger_cloth: {
                clothButton.setCheck(true);
                scissorsButton.setCheck(false);
                stoneButton.setCheck(false);
            }
                break;

            // "取消"和"提交"
            case R.id.ok_cancel:
                dismiss();
                break;
            case R.id.ok_sure: {
                int choice = -1;
                // The gestures are tested in the fixed order stone, scissors, cloth, so the first
                // checked one decides the choice.
                if (stoneButton.isCheck()) {
                    choice = AppConfig.GuessChoice.STONE.getValue();
                } else if (scissorsButton.isCheck()) {
                    choice = AppConfig.GuessChoice.SCISSORS.getValue();
                } else if (clothButton.isCheck()) {
                    choice = AppConfig.GuessChoice.CLOTH.getValue();
                }
                if (choice > 2) {
                    ActivityHelper.showToast(activity, "请选择您要出的猜拳");
                    break;
                }
                // Record mode sends command 140 with the choice passed twice plus the record;
                // betAmount and awardType are not sent on this path.
                if (monkeyInfo != null) {
                    MessageSender.sendMessage(guessRequest, 140, choice, choice,
                            monkeyInfo);
                } else {
                    // Game mode sends the target user, the anonymity flag, the message, gameId,
                    // the choice, betAmount (0 when no bet is selected) and awardType.
                    GuessManager.getInstance().sendGuess(activity, targetUserId, null, anonymous, null, message,
                            gameId, guessRequest, false, choice, betAmount, awardType);
                }
                // The dialog closes after either send path, which also fires onDismiss.
                dismiss();
            }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView textView;
        setContentView(R.layout.dialog_finger);
        textView = (TextView)findViewById(R.id.tv_guess_title);
        // titleText is null in game mode, so isEmpty is true and the layout's own title and coin
        // selection stay. A non-empty title replaces the title and hides the coin selection.
        if (!TextUtils.isEmpty(titleText)) {
            textView.setText(titleText);
            findViewById(R.id.tv_coin_select).setVisibility(View.GONE);
            findViewById(R.id.ll_view_coin_select).setVisibility(View.GONE);
        }

        // The six bet and gesture buttons share one square size. For example, on a 1080 px screen
        // the dialog is 810 px; if dpToPx returns 108, each side is (810 - 108) / 3 = 234 px, with
        // integer division truncating any remainder.
        int dialog_width = ScreenUtils.getScreenWidth(activity)*3 / 4;
        int padding = ActivityHelper.dpToPx(activity, 36.0F);
        int item_width = (dialog_width-padding)/3;
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(item_width, item_width);
        bet100Button = (PeiPeiCheckButton)findViewById(R.id.dialog_finger_100);
        bet1000Button = (PeiPeiCheckButton)findViewById(R.id.dialog_finger_1000);
        bet5000Button = (PeiPeiCheckButton)findViewById(R.id.dialog_finger_5000);
        bet100Button.setLayoutParams(p);
        bet1000Button.setLayoutParams(p);
        bet5000Button.setLayoutParams(p);


        goldAwardButton  = (PeiPeiCheckButton1)findViewById(R.id.play_finger_gold);
        silverAwardButton = (PeiPeiCheckButton1)findViewById(R.id.play_finger_silver);
        goldAwardButton.setOnClickListener(this);
        silverAwardButton.setOnClickListener(this);
        stoneButton    = (PeiPeiCheckButton)findViewById(R.id.dialog_finger_stone);
        scissorsButton = (PeiPeiCheckButton)findViewById(R.id.dialog_finger_scissors);
        clothButton    = (PeiPeiCheckButton)findViewById(R.id.dialog_finger_cloth);
        stoneButton.setLayoutParams(p);
        scissorsButton.setLayoutParams(p);
        clothButton.setLayoutParams(p);
        stoneButton.setContent(0, R.drawable.message_img_morra_stone1, false);
        scissorsButton.setContent(0, R.drawable.message_img_morra_scissors1, false);
        clothButton.setContent(0, R.drawable.message_img_morra_cloth1, false);
        goldAwardButton.setContent(0, R.drawable.message_select_goldaward, true);
        silverAwardButton.setContent(0, R.drawable.message_select_silveraward, false);
        goldAwardButton.setLabel(R.string.gold_money,activity.getResources().getColor(R.color.finger_gold_color));
        silverAwardButton.setLabel(R.string.silver_money,activity.getResources().getColor(R.color.finger_silver_color));
        // Record mode also hides the play_monkey views.
        if (monkeyInfo != null) {
            findViewById(R.id.play_monkey_ll).setVisibility(View.GONE);
            findViewById(R.id.play_monkey_tv).setVisibility(View.GONE);
        }
        findViewById(R.id.play_finger_record).setOnClickListener(this);
        // The bet buttons start unchecked with gold icons, which matches the initial betAmount of
        // 0 and the gold award shown as selected.
        bet100Button.setContent(0, R.drawable.message_select_gold1, false);
        bet1000Button.setContent(0, R.drawable.message_select_gold2, false);
        bet5000Button.setContent(0, R.drawable.message_select_gold3, false);
        // One gesture is checked at random so that confirm already has a selection: 0 means stone,
        // 1 means cloth, 2 means scissors.
        Random rd = new Random();
        int rindex = rd.nextInt(3);
        if(rindex == 0 ){
            stoneButton.setCheck(true);
        }else if(rindex == 1){
            clothButton.setCheck(true);
        }else if( rindex ==2){
            scissorsButton.setCheck(true);
        }
        // Every bet, gesture, OK and cancel button routes into onClick, the same handler as the
        // award and record buttons wired above.
        bet100Button.setOnClickListener(this);
        bet1000Button.setOnClickListener(this);
        bet5000Button.setOnClickListener(this);
        stoneButton.setOnClickListener(this);
        scissorsButton.setOnClickListener(this);
        clothButton.setOnClickListener(this);
        findViewById(R.id.ok_sure).setOnClickListener(this);
        findViewById(R.id.ok_cancel).setOnClickListener(this);
        // Registered here, so onDismiss only runs for dialogs that have been created.
        setOnDismissListener(this);
    }

}
