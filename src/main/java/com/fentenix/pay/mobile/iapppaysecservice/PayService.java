/*
 * Sends a pricing request through RequestManager and leaves the response to the callback. Nothing
 * is parsed or cached here. One lazily created instance is shared.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import android.app.Activity;

import com.fentenix.pay.mobile.a.c.PricingRequest;
import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.service.request.RequestManager;

/**
 * 批价: 应答为 PayWares
 */
public class PayService {
	private static PayService instance;

	public static synchronized PayService getInstance() {
		if (instance == null) {
			instance = new PayService();
		}
		return instance;
	}

	public void remotePricing(Activity activity, PricingRequest request, ResponseCallback callback) {
		RequestManager.getInstance().send(activity, request, callback);
	}
}
