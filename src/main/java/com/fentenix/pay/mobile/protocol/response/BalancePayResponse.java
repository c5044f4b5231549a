package com.fentenix.pay.mobile.protocol.response;

/**
 * 爱贝币支付应答: status 0 扣款成功; retCode 106 余额不足, message 为 "...:余额"
 */
public class BalancePayResponse extends BaseResponse {
	/**
	 * Starts at -1, so an unfilled status never reads as success (0).
	 */
	public int status = -1;
	public String message;
}
