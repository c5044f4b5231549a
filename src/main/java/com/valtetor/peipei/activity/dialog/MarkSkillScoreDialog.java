/*
 * Lets the user rate a skill with a RatingBar and submits the score through SkillApi.
 * onRatingChanged turns each rating change into an integer score, the confirm button dismisses and
 * sends that score with the skill type and level, and cancel only dismisses. The dialog is three
 * quarters of the display wide and dims what lies behind it.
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
import android.widget.RatingBar;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.activity.SkillApi;
import com.valtetor.peipei.model.request.UserStateModel;

public class MarkSkillScoreDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    private Activity 			activity;
    private int 				skillType 	= -1;
    private int 				skillLevel	= -1;
    /**
     * Sent unchanged if the user confirms without touching the rating bar.
     */
    private int                 score       = 50;
    private UserStateModel.StateListener listener;
    /**
     * defaultSelct is passed to Dialog as the theme resource.
     */
    public MarkSkillScoreDialog(Activity activity, int defaultSelct, int skillType, int skillLevel, UserStateModel.StateListener listener) {
        super(activity, defaultSelct);
        this.activity = activity;
        this.skillType = skillType;
        this.skillLevel	= skillLevel;
        this.listener = listener;
    }

    /**
     *  显示dialog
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

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Scales the star value by 10 and truncates; for example, a rating of 3.5 gives a score of
        // 35.
        score = (int)(rating*10);
    }

    /*
     * ----------------------------- interface OnClickListener
     * ------------------------------
     */
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.ok_cancel:
            dismiss();
            break;
        case R.id.ok_sure:

            // The dialog closes first, and then the request is made. The caller's listener is
            // handed to SkillApi, which receives the result.
            dismiss();
            SkillApi api = new SkillApi(activity);
            api.markSkillScore(skillType, skillLevel, score, listener);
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
        setContentView(R.layout.dialog_mark_skill_score);
        // The rating listener is attached in onCreate, so score tracks the bar only after the
        // layout exists.
        findViewById(R.id.ok_sure).setOnClickListener(this);
        findViewById(R.id.ok_cancel).setOnClickListener(this);
        ((RatingBar)findViewById(R.id.rb_dialog_ratingbar)).setOnRatingBarChangeListener(this);
    }
}
