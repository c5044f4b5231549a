/*
 * Sends an orderQuery with the type, order ID and client result code. It then reports the server's
 * code to the listener, together with the order ID and fee type it was given.
 */
package com.fentenix.pay.mobile.iapppaysecservice.e;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.service.request.RequestManager;

/**
 * 支付界面返回后向服务端查询订单结果, 以服务端的结果为准
 */
public class ResultDispatcher {

	public static void dispatch(Activity activity, int type, boolean isRecharge, int retCode, final String orderId,
			final int feeType, boolean query, final ResultListener listener) {
		BaseRequest request = new BaseRequest("orderQuery").put("type", "" + type).put("orderId", orderId)
				.put("clientCode", "" + retCode);
		RequestManager.getInstance().send(activity, request, new ResponseCallback() {
			@Override
			public void onResponse(BaseResponse response) {
				// With no response the result is 1003, pending, because the outcome is unknown
				// rather than failed.
				listener.onResult(response != null ? response.getRetCode() : 1003, orderId, feeType);
			}
		});
	}
}
