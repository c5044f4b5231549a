/*
 * Places a channel payment by sending payType and the fee's ID as a channelPay request. The
 * listener gets the server's result code with a null message and extra 0.
 */
package com.fentenix.pay.mobile.iapppaysecservice.payment;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.protocol.bean.PayChannel;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.service.request.RequestManager;

/**
 * 其它支付方式(话费卡、爱贝币、游戏点卡以外): 向服务端下单, 结果交给 listener
 */
public class PayLauncher {

	public static void startPay(Activity activity, boolean recharge, int payType, PayChannel fee, PayOrder order,
			int extra, final ResultListener listener) {
		BaseRequest request = new BaseRequest("channelPay").put("payType", "" + payType).put("feeId", fee.getId());
		RequestManager.getInstance().send(activity, request, new ResponseCallback() {
			@Override
			public void onResponse(BaseResponse response) {
				// A missing response counts as failure, 1002 here, whereas an order query with no
				// response reports pending.
				listener.onPayResult(response != null ? response.getRetCode() : 1002, null, 0);
			}
		});
	}
}
