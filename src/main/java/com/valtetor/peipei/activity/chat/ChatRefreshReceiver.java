/*
 * Rebuilds the owning chat screen's message list whenever its broadcast arrives. The adapter's
 * items are cleared before refreshChat runs, and the intent's contents are ignored.
 */
package com.valtetor.peipei.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChatRefreshReceiver extends BroadcastReceiver
{
  final ChatActivity activity;

  ChatRefreshReceiver(ChatActivity paramChatActivity)
  {
    this.activity = paramChatActivity;
  }

  public void onReceive(Context paramContext, Intent paramIntent) {
    this.activity.chatAdapter.clearItems();
    this.activity.refreshChat();
  }
}
