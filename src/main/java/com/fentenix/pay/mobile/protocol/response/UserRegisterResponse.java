/*
 * Both values are fixed at construction and read-only afterwards; the constructor leaves the
 * inherited sessionId unset.
 */
package com.fentenix.pay.mobile.protocol.response;

/**
 * 用户注册应答: userId 为数字, userDc 用会话密钥加密
 */
public class UserRegisterResponse extends BaseResponse {
	private String userId;
	private String userDc;

	public UserRegisterResponse(String userId, String userDc) {
		this.userId = userId;
		this.userDc = userDc;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserDc() {
		return userDc;
	}
}
