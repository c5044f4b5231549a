/*
 * Carries the initInfo and extraInfo strings as public fields.
 */
package com.fentenix.pay.mobile.protocol.response;

/**
 * 初始化应答
 */
public class HelpResponse extends BaseResponse {
	public String initInfo;
	public String extraInfo;
}
