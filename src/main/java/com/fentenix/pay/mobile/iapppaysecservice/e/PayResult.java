/*
 * Static order details kept while an external payment screen is open; defaults are empty, not
 * recharge, fee type 0.
 */
package com.fentenix.pay.mobile.iapppaysecservice.e;

/**
 * 外部支付界面返回时查询用的订单信息, 由启动外部支付的一方设置
 */
public class PayResult {
	public static String orderId = "";
	public static boolean isRecharge = false;
	public static int feeType = 0;
}
