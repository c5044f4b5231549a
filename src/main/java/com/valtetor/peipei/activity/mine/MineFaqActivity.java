package com.valtetor.peipei.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * A help page in a web view: the FAQ page of a number (open), or the url and title that the
 * caller hands in ("url", "title").
 */
public class MineFaqActivity extends BaseActivity {

	private WebView webView;

	public static void open(Context context, int page) {
		Bundle bundle = new Bundle();
		bundle.putInt("where_from", page);
		ActivityHelper.startActivityWithBundle(context, MineFaqActivity.class, bundle);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_faq;
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		webView = (WebView) findViewById(R.id.faq_webview);
	}

	@Override
	protected void initData() {
		Bundle extras = getIntent().getExtras();
		String url = extras.getString("url");
		// A caller's "url" wins. Otherwise the FAQ page number from open() is used, and getInt
		// gives 0 when none was put.
		if (url == null) {
			url = "http://web.example/faq/faq.php?page=" + extras.getInt("where_from");
		}
		// open() puts no title in the bundle, so only callers that pass "title" get one.
		subTitleView.setText(extras.getString("title"));
		webView.loadUrl(url);
	}
}
