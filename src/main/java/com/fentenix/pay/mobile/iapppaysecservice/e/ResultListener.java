/*
 * Receives an order query's result code with the order ID and fee type it was asked about.
 */
package com.fentenix.pay.mobile.iapppaysecservice.e;

/**
 * 订单结果查询的回调
 */
public interface ResultListener {
	void onResult(int resultCode, String orderId, int feeType);
}
