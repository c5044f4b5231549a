/*
 * Shows the ware name, current fee name and payment method name as three lines of one TextView.
 * These are read from ConfigManager when the page is constructed, so wares and its current fee
 * must already be set, and later changes do not update the text. goBack only dismisses the
 * progress dialog.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.config.ConfigManager;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.ui.util.ProgressHelper;

/**
 * 支付确认页: 商品、计费点与支付方式
 */
public class ConfirmPage extends LinearLayout {
	final Activity activity;
	final PaymentPage page;

	public ConfirmPage(Activity activity, PaymentPage page, boolean recharge, PayOrder payType) {
		super(activity);
		this.activity = activity;
		this.page = page;
		TextView text = new TextView(activity);
		text.setText(ConfigManager.getInstance().wares.getWaresName() + "\n"
				+ ConfigManager.getInstance().wares.getCurrentFee().getName() + "\n" + payType.name);
		addView(text);
	}

	/**
	 * 返回键: 关闭进度框, 页面由 PaymentPage 返回
	 */
	public void goBack() {
		ProgressHelper.dismiss(activity);
	}
}
