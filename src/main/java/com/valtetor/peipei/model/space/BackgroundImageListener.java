/*
 * Receives the result of the asynchronous image load started by FollowerModel.loadBackground. On
 * success it uploads the loaded image's bytes through HeadUploader, with the owning FollowerModel
 * as the upload callback, and shows the image as the background of the given layout.
 */
package com.valtetor.peipei.model.space;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtetor.peipei.model.biz.profile.HeadUploader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BackgroundImageListener implements ImageLoadingListener {
    final FollowerModel model;
    final RelativeLayout layout;

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Start, failure and cancellation do nothing, so the layout keeps its previous background
        // and nothing is uploaded unless a non-null bitmap arrives here.
        if (loadedImage != null) {
            byte bytes[] = com.valtetor.peipei.util.BitmapUtils.bitmapToBytes(loadedImage);
            HeadUploader request = new HeadUploader();
            request.uploadHead(model.activity, bytes, 1, model);
            layout.setBackgroundDrawable(new BitmapDrawable(loadedImage));
        }
    }

    BackgroundImageListener(FollowerModel followermodel, RelativeLayout relativelayout) {
        super();
        model = followermodel;
        layout = relativelayout;
    }
}
