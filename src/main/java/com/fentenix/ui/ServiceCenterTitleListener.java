/*
 * Handles the service center's back button by closing the shared PaymentPage instance.
 */
package com.fentenix.ui;

import android.view.View;

/**
 * 服务中心的返回按钮: 回到上一页面
 */
final class ServiceCenterTitleListener implements View.OnClickListener {
	final ServiceCenterView view;

	ServiceCenterTitleListener(ServiceCenterView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		PaymentPage.getInstance().close();
	}
}
