/*
 * Builds the about screen as a full-size LinearLayout. It inflates the about layout into itself
 * and writes a fixed version string into the version text view. It then wraps the title view in a
 * TitleBar, whose title comes from resources and whose left button closes the payment page.
 */
package com.fentenix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.ui.res.ResourceHelper;
import com.fentenix.ui.widget.TitleBar;

/**
 * 关于爱贝支付，主要显示爱贝支付版本号<br>
 * 
 */
public class AboutView extends LinearLayout {
	public AboutView(Context context) {
		this(context, null);
	}

	public AboutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId(context, "aipay_about_layout"), this);

		((TextView) findViewById(ResourceHelper.getId(context, "tv_version_aipay")))
				.setText("fentenix3.2.75");
		TitleBar titlebarView = new TitleBar(context,findViewById(ResourceHelper.getId(context, "v_title_aipay")) );
		titlebarView.setLeftClickListener(new AboutViewClickListener(this));
		titlebarView.setTitle(ResourceHelper.getString(context, "aipay_about"));
	}
}
