package com.fentenix.pay.mobile.protocol.response;

/**
 * 用户鉴权应答: userDc 用会话密钥加密, status 为余额
 */
public class UserAuthResponse extends BaseResponse {
	public long startTime;
	/**
	 * status holds the balance, not a result code; use retCode for success.
	 */
	public int status;
	public String userName;
	public String userDc;
}
