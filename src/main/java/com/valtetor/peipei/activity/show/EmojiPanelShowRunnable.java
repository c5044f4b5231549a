/*
 * Runnable that reveals the emoji panel: it loads the slide-in animation, makes the panel visible,
 * then starts the animation on it.
 */
package com.valtetor.peipei.activity.show;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valtetor.momomeinv.R;

/**
 * 显示表情面板
 *
 */
class EmojiPanelShowRunnable implements Runnable {
	final PeipeiShowActivity activity;

	EmojiPanelShowRunnable(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void run() {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.emoji_panel_translate_begin);
        // Visibility is set before the animation starts so the panel is drawn while it animates.
        activity.emojiPanel.setVisibility(View.VISIBLE);
        activity.emojiPanel.startAnimation(animation);
	}
	
}
