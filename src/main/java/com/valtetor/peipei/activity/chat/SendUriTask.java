/*
 * Runnable that sends the content at a given Uri as a chat message through UriMessageSender,
 * reporting through the chat activity's message handler.
 */
package com.valtetor.peipei.activity.chat;

import android.net.Uri;

import com.valtetor.peipei.model.biz.chat.UriMessageSender;

class SendUriTask implements Runnable
{
  final ChatActivity activity;
  final Uri uri;

  SendUriTask(ChatActivity paramChatActivity, Uri uri)
  {
    this.activity = paramChatActivity;
    this.uri = uri;
  }

  public void run() {
    UriMessageSender.send(activity, uri, activity.messageHandler);
  }
}
