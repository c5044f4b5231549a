/*
 * The download-prompt listener that ShowShareDialog.shareToSina registers when the Weibo app is
 * not installed; cancelling does nothing.
 */
package com.valtetor.peipei.activity.dialog;

class WeiboShowAuthListener implements com.sina.weibo.sdk.api.share.IWeiboDownloadListener {
    final ShowShareDialog dialog;

    WeiboShowAuthListener(ShowShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {}
}
