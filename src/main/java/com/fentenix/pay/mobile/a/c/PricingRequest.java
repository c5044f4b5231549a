/*
 * Builds a "pricing" request by storing each order field under a fixed key through
 * BaseRequest.put. Each setter writes exactly one key, so they can be called in any order, and
 * unset keys are simply not put.
 */
package com.fentenix.pay.mobile.a.c;

import com.fentenix.pay.mobile.protocol.request.BaseRequest;

/**
 * 批价请求
 */
public class PricingRequest extends BaseRequest {

	public PricingRequest() {
		super("pricing");
	}

	public void setAppId(String appId) {
		put("appId", appId);
	}

	public void setOrderId(String orderId) {
		put("orderId", orderId);
	}

	public void setExtraInfo(String extraInfo) {
		put("extraInfo", extraInfo);
	}

	public void setProductName(String productName) {
		put("productName", productName);
	}

	public void setProductDesc(String productDesc) {
		put("productDesc", productDesc);
	}

	public void setTransNo(String transNo) {
		put("transNo", transNo);
	}

	public void setChannelId(String channelId) {
		put("channelId", channelId);
	}

	public void setPayMode(int payMode) {
		// Sent as decimal text; for example, payMode 3 becomes "3".
		put("payMode", "" + payMode);
	}

	public void setAppVersion(String appVersion) {
		put("appVersion", appVersion);
	}

	public void setExtraData(String extraData) {
		put("extraData", extraData);
	}

	public void setDeviceToken(String deviceToken) {
		put("deviceToken", deviceToken);
	}

	public void setEncryptedDeviceId(String encryptedDeviceId) {
		put("encryptedDeviceId", encryptedDeviceId);
	}
}
