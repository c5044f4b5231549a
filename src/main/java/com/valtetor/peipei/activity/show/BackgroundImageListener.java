/*
 * Copies a loaded bitmap into the show activity's background image view when the image loader
 * finishes. It keeps the activity it was built with and writes to that activity's
 * backgroundImageView field. The start, failure and cancel callbacks do nothing, so the earlier
 * background stays in place in those cases.
 */
package com.valtetor.peipei.activity.show;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BackgroundImageListener implements ImageLoadingListener {

    final PeipeiShowActivity activity;

    BackgroundImageListener(PeipeiShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap imageBitmap) {
        // A null bitmap is skipped, so the current background is kept.
        if (imageBitmap != null) {
            activity.backgroundImageView.setImageBitmap(imageBitmap);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
