package com.fentenix.pay.mobile.iapppaysecservice.payment;

/**
 * 支付结果回调: 1001 成功, 1002 失败, 1003 待确认, 1004 取消, 10032 卡支付失败
 */
public interface ResultListener {
	/**
	 * PayLauncher always passes a null msg and extra 0.
	 */
	void onPayResult(int resultCode, String msg, int extra);
}
