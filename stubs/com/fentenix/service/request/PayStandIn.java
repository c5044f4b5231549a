/*
 * Stand-in for the cashier part of the payment library's server (pricing, balance pay, card pay,
 * the other pay channels, the order query, the service centre's FAQ), which can't be had and is not
 * rebuilt. It answers unpaid: pricing offers a chargeable ware with two fee points and four pay
 * types; balance pay is refused for want of balance (106); card pay fails (1002); the other
 * channels and the order query stay pending (1003). Only a test's own call to setBalance gives the
 * account a balance, and only then does balance pay answer paid. Other requests: null (not its own).
 */
package com.fentenix.service.request;

import com.fentenix.pay.mobile.protocol.bean.PayChannel;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.pay.mobile.protocol.model.FaqItem;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.BalancePayResponse;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.PayWares;
import com.fentenix.pay.mobile.protocol.response.ServiceCenterResponse;

public class PayStandIn {
	private static int balance = 0;
	private static int transCount;

	/** The account's balance, in coins (10 to a yuan); 0 unless a test sets it. */
	public static synchronized void setBalance(int coins) {
		balance = coins;
	}

	static synchronized int getBalance() {
		return balance;
	}

	static synchronized BaseResponse answer(BaseRequest request) {
		String command = request.getCommand();
		if ("pricing".equals(command)) {
			PayWares wares = new PayWares();
			wares.appName = "示例应用";
			wares.waresName = request.get("productName");
			wares.transId = "T" + (++transCount);
			wares.feeInfos.add(new PayChannel("1", "单次购买", 100));
			wares.feeInfos.add(new PayChannel("2", "十次购买", 800));
			wares.setCurrentFee((PayChannel) wares.feeInfos.get(0));
			PayOrder coins = new PayOrder(7, "爱贝币", false);
			coins.balance = balance;
			wares.payTypes.add(coins);
			wares.payTypes.add(new PayOrder(2, "话费卡", false));
			wares.payTypes.add(new PayOrder(8, "游戏点卡", false));
			wares.payTypes.add(new PayOrder(4, "网银支付", false));
			return wares;
		}
		if ("balancePay".equals(command)) {
			BalancePayResponse response = new BalancePayResponse();
			int amount = Integer.parseInt(request.get("amount"));
			if (balance > 0 && balance >= amount) {
				balance -= amount;
				response.status = 0;
			} else {
				response.retCode = 106;
				response.message = "余额不足:" + balance;
			}
			return response;
		}
		if ("serviceCenter".equals(command)) {
			ServiceCenterResponse response = new ServiceCenterResponse();
			response.faqs.add(new FaqItem("支付后没有到账怎么办？", "请保留订单号，稍后在应用内查看。"));
			response.faqs.add(new FaqItem("话费卡支付失败？", "请核对卡号、密码与面额。"));
			return response;
		}
		BaseResponse response = new BaseResponse();
		if ("cardPay".equals(command)) {
			response.retCode = 1002;
		} else if ("channelPay".equals(command) || "orderQuery".equals(command)) {
			response.retCode = 1003;
		} else {
			return null;
		}
		return response;
	}
}
