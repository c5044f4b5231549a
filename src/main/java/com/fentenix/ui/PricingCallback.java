/*
 * Handles the pricing reply. A null reply or a nonzero code shows the error text, if there is any,
 * and fails the payment. A good reply becomes the shared wares and sets the controller's pay type.
 * It then opens the cashier, unless the wares are paid and a tip exists.
 */
package com.fentenix.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.config.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.PayWares;

/**
 * 批价结果: 保存商品信息后启动收银台; 已订购无需再支付时只提示; 批价失败则支付失败
 */
final class PricingCallback implements ResponseCallback {
	final PayController controller;

	PricingCallback(PayController controller) {
		this.controller = controller;
	}

	@Override
	public void onResponse(BaseResponse response) {
		if (response == null || response.getRetCode() != 0) {
			if (response != null && !TextUtils.isEmpty(response.errorMsg)) {
				Toast.makeText(controller.activity, response.errorMsg, Toast.LENGTH_SHORT).show();
			}
			controller.payFailed();
			return;
		}
		PayWares wares = (PayWares) response;
		ConfigManager.getInstance().wares = wares;
		controller.payType = wares.feeType;
		// A paid order whose tip comes back empty still falls through to the cashier.
		if (wares.paid) {
			String tip = PayController.getPaidTip(wares.feeType, wares.endTime, wares.remainCount);
			if (!TextUtils.isEmpty(tip)) {
				controller.showMessage(tip);
				return;
			}
		}
		PayController.sendStartCashier(controller);
	}
}
