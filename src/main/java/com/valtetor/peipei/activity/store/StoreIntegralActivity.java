package com.valtetor.peipei.activity.store;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.callback2.TextCallback;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * The integral store: the app's server names the store's page for the current user (message 1
 * of StoreIntegralHandler asks for it), which loads in a WebView where points are exchanged; a
 * refusal's text (the server's, or store_load_failed) shows as message 2.
 */
public class StoreIntegralActivity extends BaseActivity implements TextCallback {

	WebView webView;
	private StoreIntegralHandler handler;

	/**
	 * Static, so showing the toast needs only the activity, not this screen's state.
	 */
	static void showMessage(Activity activity, String info) {
		ActivityHelper.showToast(activity, info);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_store_web;
	}

	@Override
	protected void initViews() {
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv_mid)).setText(R.string.integral_store);
		webView = (WebView) findViewById(R.id.store_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// The handler must exist before message 1 is sent. This screen is both its activity and
		// the TextCallback that gets the store's address.
		handler = new StoreIntegralHandler(this, this);
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onTextResult(int code, String url) {
		// Only a zero code with a non-empty address loads the page. A zero code with an empty
		// address counts as a failure.
		if (code == 0 && !TextUtils.isEmpty(url)) {
			final String address = url;
			// WebView calls belong on the UI thread, and nothing here fixes the thread this
			// callback runs on.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(address);
				}
			});
		} else {
			// An empty text falls back to store_load_failed. A non-empty text with a non-zero code
			// is the server's reason and is shown as given.
			Message msg = handler.obtainMessage(2, TextUtils.isEmpty(url) ? getString(R.string.store_load_failed) : url);
			handler.sendMessage(msg);
		}
	}
}
