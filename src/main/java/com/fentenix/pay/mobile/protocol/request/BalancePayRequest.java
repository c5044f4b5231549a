/*
 * Keeps the transaction id, fee id and amount in fields and copies them into the parameter map
 * only when prepare runs, so setters called after prepare are not reflected.
 */
package com.fentenix.pay.mobile.protocol.request;

/**
 * 爱贝币支付请求, 设置完各项后调用 prepare 生成请求参数
 */
public class BalancePayRequest extends BaseRequest {
	private String transId;
	private String feeId;
	private int amount;

	public BalancePayRequest() {
		super("balancePay");
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}

	public void setFeeId(String feeId) {
		this.feeId = feeId;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void prepare() {
		put("transId", transId);
		put("feeId", feeId);
		put("amount", "" + amount);
	}
}
