/*
 * Shows an invite-friends web page and a share button in the title bar. initViews binds the title
 * views and the WebView, and initData must run after it because it uses webView. initData starts
 * WeChat registration when no API handle exists, shows a loading indicator, sets up the WebView
 * and loads a page keyed by the current user's uid. Tapping the right title opens a share dialog
 * with the user's uid and nick, the message handler, and the Tencent and WeChat objects.
 */
package com.valtetor.peipei.activity.mine;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.WebViewHelper;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.ShareDialog;

public class MineInviteFriendH5Activity extends BaseActivity {

	private WebView webView;
	private Tencent tencentListener;
	private IWXAPI wxApi;

	/**
	 * Builds the WeChat API handle and registers the same app id on it; until this runs, wxApi
	 * stays null.
	 */
	final void registerWxApi() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		wxApi.registerApp("YOUR_WX_APP_ID");
	}

	@Override
	protected void initData() {
		// Registration starts on a separate thread only while wxApi is still null.
		if (wxApi == null) {
			WxRegisterThread wxRegisterThread = new WxRegisterThread(this);
			wxRegisterThread.start();
		}

		ActivityHelper.showProgressRes(MineInviteFriendH5Activity.this, R.string.loading);
		WebViewHelper.setupWebView(MineInviteFriendH5Activity.this, webView);
		// The uid is unboxed with intValue, so a null uid would throw here.
		webView.loadUrl("http://web.example/share/receiveawards.php?uid="
				+ BAApplication.currentUser.uid.intValue());
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.invite_friends);
		rightTitleView = (TextView) findViewById(R.id.title_tv_right);
		rightTitleView.setText(R.string.share);
		rightTitleView.setVisibility(View.VISIBLE);
		rightTitleView.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.faq_webview);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_faq;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go on to the Tencent object only when one is set.
		if (tencentListener != null) {
			tencentListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first; only the right title is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_tv_right:
			// The nick is passed as a new String built from the current user's nick.
			ShareDialog shareDialog = new ShareDialog(
					MineInviteFriendH5Activity.this, android.R.style.Theme_Translucent_NoTitleBar,
					BAApplication.currentUser.uid.intValue(), new String(BAApplication.currentUser.nick), messageHandler,
					tencentListener, wxApi);
			shareDialog.showDialog(0, 0);
			break;
		default:
			break;
		}
	}
}
