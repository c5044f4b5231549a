/*
 * Reveals the broadcast screen's emoji panel by making it visible and then starting the slide-in
 * animation; it touches views, so it must run on the UI thread.
 */
package com.valtetor.peipei.activity.mine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valtetor.momomeinv.R;

class ShowPanelTask implements Runnable {
    final MineWriteBroadCastActivity activity;

    ShowPanelTask(MineWriteBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.emoji_panel_translate_begin);
        // Made visible first so the animation plays on a view that is drawn.
        activity.emojiPanel.setVisibility(View.VISIBLE);
        activity.emojiPanel.startAnimation(anim);
    }
}
