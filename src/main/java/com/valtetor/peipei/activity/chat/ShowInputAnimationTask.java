/*
 * Runnable that shows the chat input panel with the given animation.
 */
package com.valtetor.peipei.activity.chat;

import android.view.animation.Animation;

class ShowInputAnimationTask implements Runnable
{
  final ChatActivity activity;
  final Animation animation;

  ShowInputAnimationTask(ChatActivity paramChatActivity, Animation paramAnimation)
  {
    this.activity = paramChatActivity;
    this.animation = paramAnimation;
  }

  public void run() {
    this.activity.inputPanel.startAnimation(this.animation);
    // 0 is View.VISIBLE. The animation is started and the panel is made visible in the same run.
    this.activity.inputPanel.setVisibility(0);
  }
}
