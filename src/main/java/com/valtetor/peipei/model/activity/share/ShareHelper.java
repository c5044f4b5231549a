/*
 * Gathers the app's share steps. Two methods report a share to the app's server, and the rest
 * build messages for the QQ, WeChat and Weibo SDKs. The QQ shares share one parameter bundle and
 * one failure listener, and use the Tencent instance they are given or a new one. The WeChat share
 * builds a web-page message and hands it to the IWXAPI passed in. Nothing is kept between calls.
 */
package com.valtetor.peipei.model.activity.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseRequest;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.callback2.TextMessageCallback;
import com.valtetor.peipei.model.request.ShareRequest;
import com.valtetor.peipei.net.protocol.ShareResponse;
import com.valtetor.peipei.util.ActivityHelper;

import java.math.BigInteger;

/**
 * The share sheet's work: the share report (ShareRequest, whose reply's text the callback gets),
 * and the messages to QQ, QZone, WeChat and Weibo through their SDKs.
 */
public class ShareHelper {

	/**
	 * type is final so the inner listener can return it. The callback then knows which target the
	 * reply is for.
	 */
	public void reportShare(byte[] auth, int version, BigInteger uid, int shareId, final int type, final TextMessageCallback callback) {
		new ShareRequest().send(auth, version, shareId, type, new ShareRequest.Listener() {
			@Override
			public void onShareResult(int result, ShareResponse response) {
				// When the reply has no response object, the callback gets null text but still
				// gets the result code.
				callback.onTextMessage(result, type, response == null ? null : new String(response.sharetxt));
			}
		});
	}

	/**
	 * Passes no listener, so whatever the server answers does not reach the caller.
	 */
	public void reportSinaShare(byte[] auth, int version, BigInteger uid, int type) {
		new ShareRequest().send(auth, version, uid.intValue(), type, null);
	}

	/**
	 * Gives the same bare request as createWeiboMessageLegacy, whatever arguments are passed.
	 */
	public BaseRequest createWeiboMessageV2(String title, Bitmap thumbnail, String text, String content) {
		return weiboRequest();
	}

	public BaseRequest createWeiboMessageLegacy(String title, Bitmap thumbnail, String text, String content) {
		return weiboRequest();
	}

	/** The Weibo stand-in sends nothing, so its request carries no more than its transaction. */
	private BaseRequest weiboRequest() {
		BaseRequest request = new BaseRequest() {
		};
		// Uses the time in milliseconds as the transaction, the same way the WeChat request does.
		request.transaction = String.valueOf(System.currentTimeMillis());
		return request;
	}

	public void shareToQQ(Activity activity, Tencent tencent, String imageUrl, String title, String targetUrl, String summary, DataCallback callback) {
		qq(activity, tencent).shareToQQ(activity, params(imageUrl, title, targetUrl, summary), new ShareListener(activity));
	}

	public void shareTextToQQ(Activity activity, Tencent tencent, String text, DataCallback callback) {
		// Only summary is set here. The image, title and target URL go into the bundle as null.
		qq(activity, tencent).shareToQQ(activity, params(null, null, null, text), new ShareListener(activity));
	}

	public void shareToQZone(Activity activity, Tencent tencent, String imageUrl, String title, String targetUrl, String summary, DataCallback callback) {
		qq(activity, tencent).shareToQzone(activity, params(imageUrl, title, targetUrl, summary), new ShareListener(activity));
	}

	/**
	 * Wraps url in a web-page object with the title, description and thumbnail bytes. scene is
	 * passed to the SDK as given.
	 */
	public void shareToWeChat(Activity activity, String description, String url, byte[] thumbnail, int scene, String title, IWXAPI wxApi) {
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = page;
		message.title = title;
		message.description = description;
		message.thumbData = thumbnail;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = scene;
		wxApi.sendReq(req);
	}

	private static Tencent qq(Activity activity, Tencent tencent) {
		// When no instance is given, a new Tencent is created on every call.
		return tencent != null ? tencent : Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
	}

	private static Bundle params(String imageUrl, String title, String targetUrl, String summary) {
		// All four keys are always written, even when a value is null.
		Bundle params = new Bundle();
		params.putString("imageUrl", imageUrl);
		params.putString("title", title);
		params.putString("targetUrl", targetUrl);
		params.putString("summary", summary);
		return params;
	}

	/** Shows what the SDK says when a share fails. */
	static class ShareListener implements IUiListener {
		private final Activity activity;

		ShareListener(Activity activity) {
			this.activity = activity;
		}

		/**
		 * Only onError acts. Completion and cancel show nothing.
		 */
		@Override
		public void onComplete(Object response) {
		}

		@Override
		public void onError(UiError error) {
			// Shows the SDK's error text as a toast on the sharing activity.
			ActivityHelper.showToast(activity, error.errorMessage);
		}

		@Override
		public void onCancel() {
		}
	}
}
