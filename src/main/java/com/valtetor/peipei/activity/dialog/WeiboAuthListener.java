/*
 * The download-prompt listener that ShareDialog.shareToSina registers when the Weibo app is not
 * installed; cancelling does nothing.
 */
package com.valtetor.peipei.activity.dialog;

class WeiboAuthListener implements com.sina.weibo.sdk.api.share.IWeiboDownloadListener {
    final ShareDialog dialog;

    WeiboAuthListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {}
}
