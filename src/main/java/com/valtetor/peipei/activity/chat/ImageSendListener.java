/*
 * Sends a chat image once the image loader has decoded it. The bitmap is turned into bytes and
 * passed to the ImageSender singleton, together with the chat's group, type and handler and the
 * message record and burn flag given at construction. The cancelled, failed and started events do
 * nothing, so a failed load sends nothing.
 */
package com.valtetor.peipei.activity.chat;

import android.graphics.Bitmap;
import android.view.View;

import com.valtetor.peipei.model.chat.send.ImageSender;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageSendListener implements ImageLoadingListener {
    final ChatActivity activity;
    final ChatMessageRecord message;
    final boolean burnAfterRead;

    ImageSendListener(ChatActivity paramChatActivity, ChatMessageRecord message, boolean burnAfterRead) {
        activity = paramChatActivity;
        this.message = message;
        this.burnAfterRead = burnAfterRead;
    }

    public void onLoadingCancelled(String uri, View view) {
    }

    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        // A completed load with no bitmap is dropped silently.
        if (bitmap == null) return;
        byte[] imgArray = BitmapUtils.bitmapToBytes(bitmap);
        int msgType = MessageContentType.IMAGE.getValue();
        // The content type comes from the activity's burnMode at the moment loading finishes, not
        // from the burnAfterRead flag captured at construction; both values are passed on.
        if (activity.burnMode)
            msgType = MessageContentType.BURN_IMAGE.getValue();
        
        ImageSender.getInstance().sendImage(activity, imgArray, msgType, activity.groupId,
                activity.groupName, activity.chatType, activity.messageHandler, message, burnAfterRead);
    }

    public void onLoadingFailed(String uri, View view, FailReason failReason) {
    }

    public void onLoadingStarted(String uri, View view) {
    }
}
