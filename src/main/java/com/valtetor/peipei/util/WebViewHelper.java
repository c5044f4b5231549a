package com.valtetor.peipei.util;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Sets up a page's WebView: scripts on, links open in it, the progress closes when a page is in. */
public class WebViewHelper {

	public static void setupWebView(Activity activity, WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting any WebViewClient keeps followed links inside this view.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Runs for each finished page, so every followed link closes it again.
				ActivityHelper.dismissProgress();
			}
		});
	}
}
