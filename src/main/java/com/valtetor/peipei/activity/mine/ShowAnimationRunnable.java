/*
 * Makes the activity's emoji panel visible, then starts the emoji_panel_translate_begin animation
 * on it, so the panel is shown before it moves.
 */
package com.valtetor.peipei.activity.mine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valtetor.momomeinv.R;

class ShowAnimationRunnable implements Runnable {
	
	final MineWriteBroadCastActivity activity;
	
	ShowAnimationRunnable(MineWriteBroadCastActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Animation animation = AnimationUtils.loadAnimation(
				activity, R.anim.emoji_panel_translate_begin);
		activity.emojiPanelView.setVisibility(View.VISIBLE);
		activity.emojiPanelView.startAnimation(animation);
	}
	
}
