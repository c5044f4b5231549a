/*
 * Fills the service center's FAQ list from a successful reply; a null reply or a nonzero code is
 * ignored.
 */
package com.fentenix.ui;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.ServiceCenterResponse;

/**
 * 服务中心应答: 填入常见问题列表
 */
final class ServiceCenterResponseHandler implements ResponseCallback {
	final ServiceCenterView view;

	ServiceCenterResponseHandler(ServiceCenterView view) {
		this.view = view;
	}

	@Override
	public void onResponse(BaseResponse response) {
		if (response == null || response.getRetCode() != 0) {
			return;
		}
		// This appends rather than replaces, so a second good reply adds its FAQs after the first.
		view.items.addAll(((ServiceCenterResponse) response).faqs);
		view.adapter = view.new FaqAdapter();
		view.listView.setAdapter(view.adapter);
	}
}
