/*
 * Bridges ImageLoader's asynchronous decode to ImageMessageSender. It captures the send arguments
 * when it is built, and once the bitmap has loaded it converts it to bytes and calls sendImage
 * with them. Only the completion callback does anything.
 */
package com.valtetor.peipei.model.message.send;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageSendListener implements ImageLoadingListener {

    final Activity activity;
    final int sessionId;
    final String nickname;
    final DataCallback callback;
    final ChatMessageRecord messageRecord;
    final boolean isResend;

    /**
     * sessionId is the destination uid given to sendImageFile and goes back out as destUid.
     */
    ImageSendListener(Activity activity, int sessionId, String nickname, DataCallback callback, ChatMessageRecord messageRecord, boolean isResend) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.nickname = nickname;
        this.callback = callback;
        this.messageRecord = messageRecord;
        this.isResend = isResend;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap or a failed conversion drops the send without calling back, as the failed
        // and cancelled cases do.
        if (loadedImage != null) {
            byte[] bytes = BitmapUtils.bitmapToBytes(loadedImage);
            if (bytes != null) {
                //发送图片
                ImageMessageSender.getInstance().sendImage(activity, bytes, sessionId, nickname, callback, messageRecord, isResend);
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }
}
