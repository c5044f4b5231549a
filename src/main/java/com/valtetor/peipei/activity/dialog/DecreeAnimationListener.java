/*
 * Ends a decree dialog when its entry animation finishes: clears the shared player's paused flag,
 * then dismisses the dialog; repeat and start events are ignored.
 */
package com.valtetor.peipei.activity.dialog;

import android.view.animation.Animation;

class DecreeAnimationListener implements Animation.AnimationListener {

    final DecreeDialog outer;

    DecreeAnimationListener(DecreeDialog decreeDialog) {
        this.outer = decreeDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        outer.player.setPaused(false);
        outer.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
