/*
 * Runs each step of ShareDialog's share chain and reads and writes the dialog's fields. Messages
 * 20 and 21 settle the image and then call reportShare. Messages 0 to 5 carry the text in obj and
 * pass it to the matching ShareHelper platform call.
 */
package com.valtetor.peipei.activity.dialog;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.activity.share.ShareHelper;
import com.valtetor.peipei.model.request.ImageDownloadRequest;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.BitmapUtils;
import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.util.PathManager;

import java.io.File;

class ShareMessageHandler extends Handler {
    final ShareDialog dialog;

    ShareMessageHandler(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        ShareHelper helper = new ShareHelper();
        super.handleMessage(msg);
        switch (msg.what) {
            // Cases 0 and 5 send the image by URL, falling back to a fixed logo URL when imageUrl
            // is empty, so they never need the thumbnail.
            case 0:
                helper.shareToQQ(dialog.activity, dialog.tencentApi, (TextUtils.isEmpty(dialog.imageUrl)) ? "http://images.example/static/images/logo.png" : dialog.imageUrl, dialog.activity.getString(R.string.share_mm), (String) msg.obj, String.format(dialog.activity.getString(R.string.share_content), dialog.shareText), dialog.callback);
                break;
            // Cases 1 and 2 differ only in the 0 or 1 passed to shareToWeChat. Both send the
            // thumbnail compressed as JPEG and need isApiReady to be true.
            case 1:
                if (dialog.isApiReady(dialog.wxApi)) {
                    helper.shareToWeChat(dialog.activity, String.format(dialog.activity.getString(R.string.share_content), dialog.shareText), (String)msg.obj, BitmapUtils.compressJpeg(dialog.thumbnail, true), 0, dialog.activity.getString(R.string.share_mm), dialog.wxApi);
                } else {
                    ActivityHelper.showToastRes(dialog.activity, R.string.str_wetchat_install);
                }
                break;
            case 2:
                if (dialog.isApiReady(dialog.wxApi)) {
                    helper.shareToWeChat(dialog.activity, String.format(dialog.activity.getString(R.string.share_content), dialog.shareText), (String)msg.obj, BitmapUtils.compressJpeg(dialog.thumbnail, true), 1, dialog.activity.getString(R.string.share_mm), dialog.wxApi);
                } else {
                    ActivityHelper.showToastRes(dialog.activity, R.string.str_wetchat_install);
                }
                break;
            case 3:
                dialog.shareToSina((String) msg.obj);
                break;
            case 4:
                // Case 4 sends plain text only, with no image and no formatted content.
                helper.shareTextToQQ(dialog.activity, dialog.tencentApi, (String) msg.obj, dialog.callback);
                break;
            case 5:
                helper.shareToQZone(dialog.activity, dialog.tencentApi, (TextUtils.isEmpty(dialog.imageUrl)) ? "http://images.example/static/images/logo.png" : dialog.imageUrl, dialog.activity.getString(R.string.share_mm), (String) msg.obj, String.format(dialog.activity.getString(R.string.share_content), dialog.shareText), dialog.callback);
                break;
            case 20:
                if (msg.arg1 == 0) {
                    dialog.imageUrl = (String) msg.obj;
                    // Types 0 and 5 use the URL directly, so they skip the thumbnail lookup and
                    // report at once.
                    if (msg.arg2 == 0 || msg.arg2 == 5) {
                        dialog.reportShare(msg.arg2);
                        break;
                    }
                    // The leading slash is kept, so a URL ending in /img/a.png gives /a.png, which
                    // is looked up in the app image directory.
                    String fileName = dialog.imageUrl.substring(dialog.imageUrl.lastIndexOf("/"));
                    File file = new File(PathManager.getInstance().getImageDir(), fileName);
                    // When the file is not cached, a download starts with the dialog as callback.
                    // The chain resumes at case 21, and reporting waits until then.
                    if (file == null || !file.exists()) {
                        new ImageDownloadRequest().download(dialog.activity, (String) msg.obj, 0L, msg.arg2, dialog);
                        break;
                    }
                    dialog.thumbnail = FileUtils.loadBitmap(file.getAbsolutePath());
                    dialog.reportShare(msg.arg2);
                    return;
                }
                // A failed upload still reports the share, leaving imageUrl and thumbnail as they
                // were.
                dialog.reportShare(msg.arg2);
                return;
            case 21:
                if (msg.arg1 == 0) {
                    String iconPath = (String) msg.obj;
                    if (!TextUtils.isEmpty(iconPath)) {
                        dialog.thumbnail = FileUtils.loadBitmap(iconPath);
                    }
                }
                // Reports even after a failed download or an empty path; the share then goes out
                // without a new thumbnail.
                dialog.reportShare(msg.arg2);
                break;
        }
    }
}
