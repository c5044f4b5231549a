/*
 * When the prompt animation ends, stores true under the peipei_chat_prompt key in the owner's
 * preference store. The flag is written only once the animation has finished, and start and repeat
 * do nothing.
 */
package com.valtetor.peipei.activity.chat;

import android.view.animation.Animation;

import com.valtetor.peipei.storage.PreferenceStore;

final class PromptAnimationListener implements Animation.AnimationListener {
	final ChatActivity owner ;
	PromptAnimationListener(ChatActivity owner){
		this.owner = owner;
	}
	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// 关闭提示
		PreferenceStore.getInstance(owner).putBoolean(true,
				"peipei_chat_prompt");
	}

}
