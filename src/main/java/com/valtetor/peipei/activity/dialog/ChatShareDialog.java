/*
 * A confirm dialog that, once accepted, opens the chat screen for the given user and chat type,
 * with the stored text passed along.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;

import com.valtetor.peipei.activity.chat.ChatActivity;

public class ChatShareDialog extends MessageDialog
{
    private String text;
    private int userId;
    private int chatType;
    
    public ChatShareDialog(Activity activity, int titleResId, int confirmResId, int cancelResId, int userId, int chatType,  String text)
    {
        super(activity, titleResId,  confirmResId, cancelResId);
        this.text = text;
        this.userId = userId;
        this.chatType = chatType;
    }
    
    /**
     * Uses the activity held by the MessageDialog base. The trailing false, false and 0 are passed
     * on unchanged.
     */
    @Override
    public void onConfirm()
    {
        ChatActivity.startChat(activity, userId, text, chatType,false,false,0);
    }
}
