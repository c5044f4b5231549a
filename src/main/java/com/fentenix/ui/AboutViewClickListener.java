/*
 * Handles the about screen's title-bar left button: any click closes the shared PaymentPage
 * returned by PaymentPage.getInstance().
 */
package com.fentenix.ui;

import android.view.View;

/**
 * 回到收银台主页
 */
final class AboutViewClickListener implements View.OnClickListener {
	AboutViewClickListener(AboutView this$0) {
		this.outer = this$0;
	}
	
	final AboutView outer;

	@Override
	public final void onClick(View v) {
		PaymentPage.getInstance().close();
	}
}
