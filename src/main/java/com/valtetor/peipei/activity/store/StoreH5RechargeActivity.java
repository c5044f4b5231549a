package com.valtetor.peipei.activity.store;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;

/**
 * The recharge page: the app's server's web page for the current user, in a WebView. Paying is
 * the server's side.
 */
public class StoreH5RechargeActivity extends BaseActivity {

	WebView webView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_store_web;
	}

	@Override
	protected void initViews() {
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv_mid)).setText(R.string.recharge);
		webView = (WebView) findViewById(R.id.store_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link taps and redirects inside this WebView instead of
		// opening them in a browser.
		webView.setWebViewClient(new WebViewClient());
		// Without a current user the page is still loaded, for uid 0.
		int uid = BAApplication.currentUser == null ? 0 : BAApplication.currentUser.uid.intValue();
		webView.loadUrl("http://web.example/pay/recharge.php?uid=" + uid);
	}
}
