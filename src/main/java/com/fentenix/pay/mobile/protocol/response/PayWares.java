/*
 * Priced-order response whose list fields start empty rather than null, so callers can iterate
 * them before anything is added. Getters return the live lists, so changes made through them alter
 * this response. currentFee is private and set through setCurrentFee; ConfirmPage reads its name,
 * so it must be set before that page is built.
 */
package com.fentenix.pay.mobile.protocol.response;

import com.fentenix.pay.mobile.protocol.bean.Notice;
import com.fentenix.pay.mobile.protocol.bean.PayChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 批价应答: 应用与商品名、交易号、计费点(PayChannel)、支付方式(PayOrder)、通知;
 * feeType 为计费类型, paid 为已订购(无需再支付)
 */
public class PayWares extends BaseResponse {
	public String appName;
	public String waresName;
	public String transId;
	public int feeType;
	public boolean paid;
	public String endTime;
	public int remainCount;
	public List feeInfos = new ArrayList();
	public ArrayList payTypes = new ArrayList();
	public int noticeCount;
	public List<Notice> notices = new ArrayList<Notice>();
	private PayChannel currentFee;

	public String getAppName() {
		return appName;
	}

	public String getWaresName() {
		return waresName;
	}

	public String getTransId() {
		return transId;
	}

	public List getFeeInfos() {
		return feeInfos;
	}

	public ArrayList getPayTypes() {
		return payTypes;
	}

	public PayChannel getCurrentFee() {
		return currentFee;
	}

	public void setCurrentFee(PayChannel currentFee) {
		this.currentFee = currentFee;
	}
}
