package com.valtetor.peipei.activity.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.activity.share.ShareHelper;
import com.valtetor.peipei.model.request.ImageDownloadRequest;
import com.valtetor.peipei.model.request.ShareRequest;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;

/**
 * Same share sheet as ShareDialog, but share text is never fetched. Every target is shared with
 * shareLink, and shareId fills the content format.
 */
public class ShowShareDialog extends Dialog implements View.OnClickListener, ShareRequest.ShareCallback, ImageDownloadRequest.DownloadCallback
{
	int shareId = -1;
    Activity activity;
    
    String imageUrl;
    Bitmap thumbnail;
    DataCallback callback;
    com.tencent.tauth.c_2 tencentApi;
    com.tencent.mm.sdk.openapi.d_2 wxApi;
    String shareLink;
    private String shareText;
    
    /**
     * Created on the constructing thread's looper. ShowShareMessageHandler also posts follow-up
     * messages to it.
     */
    @SuppressLint("HandlerLeak")
	Handler handler = new ShowShareMessageHandler(this);

	@SuppressWarnings("deprecation")
	public ShowShareDialog(Activity activity, int shareId, String shareText, String shareLink, DataCallback callback, com.tencent.tauth.c_2 tencentApi, com.tencent.mm.sdk.openapi.d_2 wxApi)
	{
		// The translucent, title-less theme is fixed here. setupWindow then reshapes the window.
		super(activity, android.R.style.Theme_Translucent_NoTitleBar );
		this.activity = activity;
		this.shareId = shareId;
		this.callback = callback;
		this.tencentApi = tencentApi;
		this.wxApi = wxApi;
		this.shareText = shareText;
		this.shareLink = shareLink;
	}

    /**
     * c() decides the builder: V2 at 10351 or above, legacy below. shareId, not text, fills
     * str_show_share_content.
     */
    void shareToSina(String text) {
        com.sina.weibo.sdk.api.a.e mWeiboShareAPI = com.sina.weibo.sdk.api.a.m.a(activity, "YOUR_SINA_APP_KEY");
        if (!mWeiboShareAPI.a()) {
            mWeiboShareAPI.a(new WeiboShowAuthListener(this));
        }
        mWeiboShareAPI.d();
        // Reporting happens only when the send returns true and userInfo is set. Exceptions are
        // printed and dropped.
        try {
            if (mWeiboShareAPI.b()) {
                if (mWeiboShareAPI.c() >= 10351) {
                    if (mWeiboShareAPI.a(new ShareHelper().createWeiboMessageV2(activity.getString(R.string.str_show_share_mm), thumbnail, text, String.format(activity.getString(R.string.str_show_share_content), shareId)))) {
                        if (BAApplication.currentUser != null) {
                            ShareHelper helper = new ShareHelper();
                            if (BAApplication.currentUser != null)
                            helper.reportSinaShare(BAApplication.currentUser.auth, BAApplication.clientVersion, BAApplication.currentUser.uid, AppConfig.ShareType.SHARE_TO_SINA.getValue());
                        }
                    }
                } else {
                    if (mWeiboShareAPI.a(new ShareHelper().createWeiboMessageLegacy(activity.getString(R.string.str_show_share_mm), thumbnail, text, String.format(activity.getString(R.string.str_show_share_content), shareId)))) {
                        if (BAApplication.currentUser != null) {
                            ShareHelper helper = new ShareHelper();
                            if (BAApplication.currentUser != null)
                            helper.reportSinaShare(BAApplication.currentUser.auth, BAApplication.clientVersion, BAApplication.currentUser.uid, AppConfig.ShareType.SHARE_TO_SINA.getValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only if a() and then b() return true. b() is skipped when a() is false.
     */
    boolean isApiReady(com.tencent.mm.sdk.openapi.d_2 wxApi)
	{
    	if(wxApi.a()) {
        	return (wxApi.b());
        }
    	return false;
    }    
    
    /**
     * Show failures are printed and swallowed.
     */
    public void showDialog(int width, int height)
    {
        try
        {
            setupWindow(width, height);
            setCanceledOnTouchOutside(true);
            show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Full-width bottom sheet with a 0.6 dim. Flags are ORed in so existing ones stay.
     */
    public void setupWindow(int width, int height)
    {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.anim_popwindow_bottombar);   
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= 2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
    
    /**
     * arg1 carries the first int, which the handler reads as success when 0. arg2 carries the
     * share type.
     */
    @Override
    public void onUploadResult(int type, int error, String statusMessage)
    {
        handler.sendMessage(handler.obtainMessage(20, type, error, statusMessage));
    }
    
    /**
     * Same layout as onUploadResult, under what code 21.
     */
    @Override
    public void onDecodeResult(int errorCode, int error, String statusMessage)
    {
        handler.sendMessage(handler.obtainMessage(21, errorCode, error, statusMessage));
    }
    
    @Override
    public void onClick(View view)
    {
        // Dismiss runs first, so share_cancel, which reaches default, only closes the dialog.
        dismiss();
        ShareRequest request = new ShareRequest();
        switch (view.getId())
        {
        case R.id.share_qq:
            request.share(shareId, AppConfig.ShareType.SHARE_TO_QQ.getValue(), this);
            break;
        case R.id.share_qqzone:
            request.share(shareId, AppConfig.ShareType.SHARE_TO_QQZONE.getValue(), this);
            break;
        case R.id.share_weixin:
            request.share(shareId, AppConfig.ShareType.SHARE_TO_WX.getValue(), this);
            break;
        case R.id.share_weixinline:
            request.share(shareId, AppConfig.ShareType.SHARE_TO_LINE.getValue(), this);
            break;
        case R.id.share_sina:
            request.share(shareId, AppConfig.ShareType.SHARE_TO_SINA.getValue(), this);
            break;
        case R.id.share_tencent:
            request.share(shareId, AppConfig.ShareType.SHARE_TO_TWB.getValue(), this);
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_share);
		findViewById(R.id.share_qq).setOnClickListener(this);
		findViewById(R.id.share_qqzone).setOnClickListener(this);
		findViewById(R.id.share_weixin).setOnClickListener(this);
		findViewById(R.id.share_weixinline).setOnClickListener(this);
		findViewById(R.id.share_sina).setOnClickListener(this);
		findViewById(R.id.share_tencent).setOnClickListener(this);
		findViewById(R.id.share_cancel).setOnClickListener(this);
    }
    
    
}
