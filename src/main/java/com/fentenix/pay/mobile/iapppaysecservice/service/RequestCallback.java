package com.fentenix.pay.mobile.iapppaysecservice.service;

/**
 * 爱贝币支付应答的回调, response 为 BalancePayResponse
 */
public interface RequestCallback {
	/**
	 * Declared as Object; it is null when the request got no response.
	 */
	void onBalanceResponse(Object response);
}
