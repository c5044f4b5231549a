/*
 * Process-wide holder for the current payment. SDKApi.startPay fills the order fields and result
 * callback before opening the cashier, and other code shares pricing results, amounts and flags
 * through the public fields. Values stay on the single instance between payments until
 * overwritten.
 */
package com.fentenix.config;

import com.fentenix.mpay.ifmgr.IAccountCallback;
import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.pay.mobile.protocol.response.PayWares;

/**
 * 一次支付的参数与状态: 订单信息、批价结果、支付金额、回调
 */
public class ConfigManager {
	private static ConfigManager instance;

	public String appId;
	public String orderId;
	public String transNo;
	public String productName;
	public String productDesc;
	public String channelId;
	public String appVersion;
	public String extraInfo;
	public String extraData;
	public String userId;
	public String deviceId;
	public IPayResultCallback resultCallback;
	public IAccountCallback accountCallback;

	public PayWares wares;
	/** 计费点限额类型为 0 时使用的限额 */
	public int defaultLimit;
	/** 当前支付方式下的支付金额 */
	public int payAmount;
	public boolean boundAfterPay = false;
	public boolean hasLocalAccount = false;
	public Settings settings = new Settings();

	public static synchronized ConfigManager getInstance() {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	/**
	 * 设备号, 批价请求带上
	 */
	public void loadDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * 服务中心等设置
	 */
	public static class Settings {
		public String servicePhone = "";
	}
}
