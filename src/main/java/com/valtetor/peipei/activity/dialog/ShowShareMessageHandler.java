/*
 * Drives ShowShareDialog's share chain. Messages 20 and 21 settle imageUrl and thumbnail, then
 * post a new message to the same handler whose what is the share type from arg2 and whose obj is
 * the dialog's shareLink. That message lands in cases 0 to 5 and goes to the matching ShareHelper
 * call.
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

class ShowShareMessageHandler extends Handler {
    final ShowShareDialog dialog;

    ShowShareMessageHandler(ShowShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("deprecation")
	public void handleMessage(Message msg) {
        // Read before the switch. It is the share text only in cases 0 to 5; cases 20 and 21 read
        // obj again as a URL or a path.
        String text = (String) msg.obj;
        ShareHelper helper = new ShareHelper();
        super.handleMessage(msg);
        switch (msg.what) {
            // Cases 0 and 5 send the image by URL, falling back to a fixed logo URL when imageUrl
            // is empty, and format the content from shareId.
            case 0:
                helper.shareToQQ(dialog.activity, dialog.tencentApi, (TextUtils.isEmpty(dialog.imageUrl)) ? "http://images.example/static/images/logo.png" : dialog.imageUrl, dialog.activity.getString(R.string.str_show_share_mm), text, String.format(dialog.activity.getString(R.string.str_show_share_content), dialog.shareId), dialog.callback);
                break;
            // Cases 1 and 2 differ only in the 0 or 1 passed to shareToWeChat. Each sends the
            // thumbnail as JPEG and needs isApiReady to be true.
            case 1:
                if (dialog.isApiReady(dialog.wxApi)) {
                    helper.shareToWeChat(dialog.activity, String.format(dialog.activity.getString(R.string.str_show_share_content), dialog.shareId), text, BitmapUtils.compressJpeg(dialog.thumbnail, true), 0, dialog.activity.getString(R.string.str_show_share_mm), dialog.wxApi);
                } else {
                    ActivityHelper.showToastRes(dialog.activity, R.string.str_wetchat_install);
                }
                break;
            case 2:
                if (dialog.isApiReady(dialog.wxApi)) {
                    helper.shareToWeChat(dialog.activity, String.format(dialog.activity.getString(R.string.str_show_share_content), dialog.shareId), text, BitmapUtils.compressJpeg(dialog.thumbnail, true), 1, dialog.activity.getString(R.string.str_show_share_mm), dialog.wxApi);
                } else {
                    ActivityHelper.showToastRes(dialog.activity, R.string.str_wetchat_install);
                }
                break;
            case 3:
                dialog.shareToSina(text);
                break;
            case 4:
                helper.shareTextToQQ(dialog.activity, dialog.tencentApi, text, dialog.callback);
                break;
            case 5:
                helper.shareToQZone(dialog.activity, dialog.tencentApi, (TextUtils.isEmpty(dialog.imageUrl)) ? "http://images.example/static/images/logo.png" : dialog.imageUrl, dialog.activity.getString(R.string.str_show_share_mm), text, String.format(dialog.activity.getString(R.string.str_show_share_content), dialog.shareId), dialog.callback);
                break;
            case 20:
                if (msg.arg1 == 0) {
                    dialog.imageUrl = (String) msg.obj;
                    // Types 0 and 5 need no thumbnail, so the platform message is posted at once.
                    // Its arg1 of 0 and arg2 of -1 are not read by cases 0 to 5.
                    if (msg.arg2 == 0 || msg.arg2 == 5) {
                        dialog.handler.sendMessage(dialog.handler.obtainMessage(msg.arg2, 0, -1, dialog.shareLink));
                        break;
                    }
                    // The leading slash is kept, so a URL ending in /img/a.png gives /a.png,
                    // resolved in the app image directory.
                    String fileName = dialog.imageUrl.substring(dialog.imageUrl.lastIndexOf("/"));
                    File file = new File(PathManager.getInstance().getImageDir(), fileName);
                    // When the file is not cached, the download answers through onDecodeResult, so
                    // posting waits for case 21.
                    if (file == null || !file.exists()) {
                        new ImageDownloadRequest().download(dialog.activity, (String) msg.obj, 0L, msg.arg2, dialog);
                        break;
                    }
                    dialog.thumbnail = FileUtils.loadBitmap(file.getAbsolutePath());
                    dialog.handler.sendMessage(dialog.handler.obtainMessage(msg.arg2, 0, -1, dialog.shareLink));
                    return;
                }
                // A failed upload still posts the share, without updating the image fields.
                dialog.handler.sendMessage(dialog.handler.obtainMessage(msg.arg2, 0, -1, dialog.shareLink));
                return;
            case 21:
                if (msg.arg1 == 0) {
                    String iconPath = (String) msg.obj;
                    if (!TextUtils.isEmpty(iconPath)) {
                        dialog.thumbnail = FileUtils.loadBitmap(iconPath);
                    }
                }
                // Posts even after a failed download or an empty path, so the share uses whatever
                // thumbnail was set before, possibly null.
                dialog.handler.sendMessage(dialog.handler.obtainMessage(msg.arg2, 0, -1, dialog.shareLink));
                break;
        }
    }
}
