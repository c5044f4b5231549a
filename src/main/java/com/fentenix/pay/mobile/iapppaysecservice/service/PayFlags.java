/*
 * Static payment state, price helpers and the balance payment call. Prices come from PayChannel
 * unchanged, except for order type 7, where the price is divided by 10 with integer division; for
 * example, 125 becomes 12.
 */
package com.fentenix.pay.mobile.iapppaysecservice.service;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.protocol.bean.PayChannel;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.pay.mobile.protocol.request.BalancePayRequest;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.service.request.RequestManager;

/**
 * 支付状态与价格: 价格以分计; 爱贝币以角计(1 元 = 10 爱贝币)
 */
public class PayFlags {
	/** 支付表单的模式, ArgFlags.ENABLED 为充值 */
	public static int mode = 0;
	/** 未完成的订单, 支付成功或重新开始时清空 */
	public static String pendingOrderId = "";

	public static int getFeePrice(PayChannel fee) {
		return fee.getPrice();
	}

	public static int getPayPrice(PayOrder order, PayChannel fee) {
		if (order.getType() == 7) {
			return fee.getPrice() / 10;
		}
		return fee.getPrice();
	}

	/**
	 * Hands the raw response to the callback, null when no response arrived.
	 */
	public void request(Activity activity, BalancePayRequest request, final RequestCallback callback) {
		RequestManager.getInstance().send(activity, request, new ResponseCallback() {
			@Override
			public void onResponse(BaseResponse response) {
				callback.onBalanceResponse(response);
			}
		});
	}
}
