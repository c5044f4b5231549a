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
import com.valtetor.peipei.model.callback2.TextMessageCallback;
import com.valtetor.peipei.model.request.ImageDownloadRequest;
import com.valtetor.peipei.model.request.ShareRequest;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;

/**
 * Bottom sheet of share targets. A click sends a ShareRequest; the results come back through the
 * callbacks below and are replayed on handler.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, TextMessageCallback, ShareRequest.ShareCallback, ImageDownloadRequest.DownloadCallback
{
	private int shareId = -1;
	String shareText;
    Activity activity;
    
    String imageUrl;
    Bitmap thumbnail;
    DataCallback callback;
    com.tencent.tauth.c_2 tencentApi;
    com.tencent.mm.sdk.openapi.d_2 wxApi;
    
    /**
     * Built with the constructing thread's looper, so callback results are handled there rather
     * than on whatever thread delivers them.
     */
    @SuppressLint("HandlerLeak")
	private Handler handler = new ShareMessageHandler(this);

	public ShareDialog(Activity activity, int theme, int shareId, String shareText, DataCallback callback, com.tencent.tauth.c_2 tencentApi, com.tencent.mm.sdk.openapi.d_2 wxApi)
	{
		super(activity, theme);
		this.activity = activity;
		this.shareId = shareId;
		this.callback = callback;
		this.tencentApi = tencentApi;
		this.wxApi = wxApi;
		this.shareText = shareText;
	}

    /**
     * Does nothing when BAApplication.currentUser is null. It passes this as the callback, so replies
     * arrive in onTextMessage.
     */
    void reportShare(int type) {
        if (BAApplication.currentUser != null) {
            ShareHelper helper = new ShareHelper();
            helper.reportShare(BAApplication.currentUser.auth, BAApplication.clientVersion, BAApplication.currentUser.uid, shareId, type, this);
        }
    }
    
    /**
     * The Weibo message builder is picked by comparing c() with 10351: V2 at or above it, legacy
     * below.
     */
    void shareToSina(String text) {
        com.sina.weibo.sdk.api.a.e mWeiboShareAPI = com.sina.weibo.sdk.api.a.m.a(activity, "YOUR_SINA_APP_KEY");
        if (!mWeiboShareAPI.a()) {
            mWeiboShareAPI.a(new WeiboAuthListener(this));
        }
        mWeiboShareAPI.d();
        // The share is reported only when the send call returns true and userInfo is set. Any
        // exception is printed and nothing is reported.
        try {
            if (mWeiboShareAPI.b()) {
                if (mWeiboShareAPI.c() >= 10351) {
                    if (mWeiboShareAPI.a(new ShareHelper().createWeiboMessageV2(activity.getString(R.string.share_mm), thumbnail, text, String.format(activity.getString(R.string.share_content), shareText)))) {
                        if (BAApplication.currentUser != null) {
                            ShareHelper helper = new ShareHelper();
                            if (BAApplication.currentUser != null)
                            helper.reportSinaShare(BAApplication.currentUser.auth, BAApplication.clientVersion, BAApplication.currentUser.uid, AppConfig.ShareType.SHARE_TO_SINA.getValue());
                        }
                    }
                } else {
                    if (mWeiboShareAPI.a(new ShareHelper().createWeiboMessageLegacy(activity.getString(R.string.share_mm), thumbnail, text, String.format(activity.getString(R.string.share_content), shareText)))) {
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
     * True only when a() and then b() both return true. b() is not called if a() is false.
     */
    boolean isApiReady(com.tencent.mm.sdk.openapi.d_2 wxApi)
	{
    	if(wxApi.a()) {
        	return (wxApi.b());
        }
    	return false;
    }    
    
    /**
     * Any failure while showing is printed and swallowed, so callers never see it.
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
            // Guarded separately so a failure in the extra call can't hide the original exception.
            try
            {
                com.c.a.f.a(BAApplication.getInstance().getApplicationContext(), "自定义对话框显示");
            }
            catch (Exception e1)
            {
                e1.printStackTrace();

            }
            e.printStackTrace();
        }
    }
    
    /**
     * messageId becomes msg.what and must be one of the handler's share codes 0–5. json becomes
     * the share text in msg.obj.
     */
    @Override
    public void onTextMessage(int type, int messageId, String json)
    {
        handler.sendMessage(handler.obtainMessage(messageId, type, -1, json));
    }

    public void setupWindow(int width, int height)
    {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.anim_popwindow_bottombar);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width and anchored to the bottom, with a 0.6 dim. Flags are ORed in so existing
        // ones are kept.
        lp.dimAmount = 0.6f;
        lp.flags |= 2;
        
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
    
    /**
     * The first int becomes arg1, which the handler treats as success when 0. The second becomes
     * arg2, which is read as the share type.
     */
    @Override
    public void onUploadResult(int type, int error, String statusMessage)
    {
        handler.sendMessage(handler.obtainMessage(20, type, error, statusMessage));
    }
    
    @Override
    public void onDecodeResult(int errorCode, int error, String statusMessage)
    {
        handler.sendMessage(handler.obtainMessage(21, errorCode, error, statusMessage));
    }
    
    @Override
    public void onClick(View view)
    {
        // Dismissed before anything else, so share_cancel, which reaches default, only closes the
        // dialog.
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
