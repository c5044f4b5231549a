package com.fentenix.mpay.ifmgr;

/**
 * 支付结果回调: 1001 成功, 1002 失败, 1003 待确认, 1004 取消; resultInfo 为 appId&orderId&transNo
 */
public interface IPayResultCallback {
	/**
	 * startPay keeps this callback in ConfigManager.resultCallback.
	 */
	void onPayResult(int resultCode, String signValue, String resultInfo);
}
