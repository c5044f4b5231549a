/*
 * Shared result fields of every response. getDescription joins retCode, errorCode and errorMsg
 * into one log line, printing "null" when errorMsg is unset. sessionId is protected so subclasses
 * can fill it.
 */
package com.fentenix.pay.mobile.protocol.response;

/**
 * 应答公共部分: retCode 0 成功, 32768 会话或密钥失效
 */
public class BaseResponse {
	public int retCode;
	public String errorMsg;
	public int errorCode;
	protected String sessionId;

	public BaseResponse() {
	}

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getDescription() {
		return "retCode=" + retCode + " errorCode=" + errorCode + " errorMsg=" + errorMsg;
	}
}
