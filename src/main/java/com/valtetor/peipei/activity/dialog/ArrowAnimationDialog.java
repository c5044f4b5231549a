/*
 * Displays a full-screen dialog that does not dim what lies behind it, and hosts a MagicArrowView
 * created in onCreate. The view's completion callback dismisses the dialog. Every dismissal then
 * calls setPaused(false) on the MessageDispatchThread given to the constructor. onCreate also
 * hides the heart image and queues message 111 on the handler, to arrive after 500 ms. Callers
 * should open the dialog through showDialog, so that the window attributes are applied before
 * show().
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.manager.MessageDispatchThread;
import com.valtetor.peipei.view.particles.MagicArrowView;
import com.valtetor.peipei.view.effect.EffectView;

/**
 * Full-screen dialog that plays a MagicArrowView animation, closes when it finishes, and resumes the
 * effect queue on dismissal.
 */
public class ArrowAnimationDialog extends Dialog implements DialogInterface.OnDismissListener, MagicArrowView.OnCompleteListener,EffectView.EffectListener {
    private Activity        activity;
    /**
     * The only use of this thread here is to unpause it when the dialog is dismissed.
     */
    private MessageDispatchThread arrowModel;
    private MagicArrowView arrowView;
    ImageView               heartImage;

    /**
     * Built with a reference to this dialog; the delayed message posted in onCreate is delivered
     * here.
     */
    Handler                 handler = new ArrowAnimationHandler(this);

    public ArrowAnimationDialog(Activity activity, int defaultSelct,MessageDispatchThread arrowModel) {
        super(activity, defaultSelct);
        this.activity = activity;
        this.arrowModel = arrowModel;
    }

    /**
     *  显示dialog
     */
    public void showDialog() {
        try {
            // Any exception from window setup or show() is printed and swallowed, so the caller
            // gets no signal that the dialog failed to appear.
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
        layout.width = WindowManager.LayoutParams.MATCH_PARENT;
        layout.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A zero dim amount together with FLAG_DIM_BEHIND leaves the content behind the
        // full-screen window fully visible.
        layout.dimAmount = 0f;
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
        // Runs on every dismissal path: animation completion, a touch outside, or back.
        arrowModel.setPaused(false);
    }

    @Override
    public void onComplete() {
        // Called by MagicArrowView when its animation ends; dismissing here leads to onDismiss.
        dismiss();
    }

    /*
     * ----------------------------- protected void onCreate
     * ------------------------------
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_arrow_animation);
        heartImage = (ImageView)findViewById(R.id.iv_arrow_heart);
        heartImage.setVisibility(View.GONE);
        // Message 111 is posted 500 ms after creation, and the heart starts hidden just above.
        handler.sendEmptyMessageDelayed(111, 500);
        RelativeLayout ll_arrow = (RelativeLayout)findViewById(R.id.ll_arrow);
        // The dialog passes itself as the view's completion listener, which closes the cycle back
        // to onComplete.
        arrowView = new MagicArrowView(activity,this);
        ll_arrow.addView(arrowView);
        setOnDismissListener(this);
    }

}
