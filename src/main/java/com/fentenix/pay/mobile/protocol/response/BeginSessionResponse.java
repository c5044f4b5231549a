/*
 * Sets the inherited sessionId from its constructor; cfgVersion is a public field filled
 * afterwards.
 */
package com.fentenix.pay.mobile.protocol.response;

/**
 * 开始会话应答: 会话号与当前配置版本
 */
public class BeginSessionResponse extends BaseResponse {
	public String cfgVersion;

	public BeginSessionResponse(String sessionId) {
		this.sessionId = sessionId;
	}
}
