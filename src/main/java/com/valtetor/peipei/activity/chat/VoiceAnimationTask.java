/*
 * Runnable that sets the voice button background to grey while playing and white otherwise. It
 * then starts the frame animation on the activity's voiceView background and stores that animation
 * in activity.voiceAnimation.
 */
package com.valtetor.peipei.activity.chat;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageButton;

import com.valtetor.momomeinv.R;

class VoiceAnimationTask implements Runnable {
	final ChatActivity activity;
	final boolean playing;
	final ImageButton voiceButton;

	VoiceAnimationTask(ChatActivity paramChatActivity, boolean playing,
			ImageButton ImageButton) {
		activity = paramChatActivity;
		this.playing = playing;
		voiceButton = ImageButton;
	}

	public void run() {
		if (playing)
			voiceButton.setBackgroundResource(R.drawable.message_img_voice_grey);
		else
			voiceButton.setBackgroundResource(R.drawable.message_img_voice_white);

		try {
			// The cast fails when voiceView's background is not an AnimationDrawable. In that case
			// the exception is printed and no animation starts, but the button background has
			// already been changed.
			activity.voiceAnimation = ((AnimationDrawable) activity.voiceView
					.getBackground());
			activity.voiceAnimation.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
