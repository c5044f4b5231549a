/*
 * Handles the server reply to a balance payment sent by PayHubView.startPay, branching on status
 * and return code. Success saves type 7 as the last used pay type, deducts the price from the
 * balance kept in LoginManager.status and moves the payment page on. Code 106 replaces that
 * balance with the value sent back and runs confirmPay again. Network-style codes show a dialog
 * that only closes, while any other failure shows one that also marks the payment failed.
 */
package com.fentenix.ui;

import android.app.Activity;

import com.fentenix.account.LoginManager;
import com.fentenix.config.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.service.PayFlags;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestCallback;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefsHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.pay.mobile.protocol.response.BalancePayResponse;
import com.fentenix.ui.widget.CommonDialog;

import java.util.HashMap;

final class BalanceRequestCallback implements RequestCallback {
	final PayHubView hub;
	final PayOrder payType;

	BalanceRequestCallback(PayHubView hub,
			PayOrder payType) {
		this.hub = hub;
		this.payType = payType;
	}

	@Override
	public final void onBalanceResponse(Object response) {
		// The cast assumes the request layer always passes a BalancePayResponse; any other object
		// throws ClassCastException.
		BalancePayResponse result = (BalancePayResponse) response;

		if (result.status == 0) { // 扣款成功
			// Saving 7 lets the next filterPayTypes call put the balance type at the head of the
			// list.
			StatsReporter.onEvent("22204", null);
			(new PrefsHelper((Activity) hub.context)).putInt(
					"last_pety_type_key",
					7);

			// Deducts locally using the same PayFlags.getPayPrice calculation that
			// onPayTypeSelected uses for payAmount, so the stored balance matches without another
			// query.
			LoginManager.getInstance().status -= PayFlags
					.getPayPrice(payType,
							ConfigManager.getInstance().wares.getCurrentFee());

			PaymentPage.getInstance().pageState
					.startPayFlow();
		} else if (result.getRetCode() == 106) { // 账户余额不足，消息中带回最新余额
			HashMap map = new HashMap();
			map.put("retcode", result.getRetCode() + "");
			StatsReporter.onEvent("22206", map);

			// Parses everything after the first colon, so a message "balance:350" gives 350; with
			// no colon, indexOf returns -1 and the whole message is parsed, and non-numeric text
			// throws NumberFormatException.
			LoginManager.getInstance().status = Integer
					.parseInt(result.message.substring(result
							.message.indexOf(":") + 1));

			// The list is redrawn first, then confirmPay re-checks the new balance against
			// payAmount.
			hub.refresh();
			hub.confirmPay(payType);
		} else if (result.getRetCode() == -2 || result.getRetCode() == -1
				|| result.getRetCode() == -99
				|| result.getRetCode() == 217) {
			HashMap map = new HashMap();
			map.put("retcode", result.getRetCode() + "");
			StatsReporter.onEvent("22206", map);

			// Only code 217 shows the server's own text; -2, -1 and -99 get a fixed
			// network-failure message.
			String message = result.getRetCode() == 217 ? result.message
					: "网络连接失败，请检查网络！";
			new CommonDialog.Builder(hub.context)
					.setTitle("提示")
					.setMessage(message)
					.setCancelable(false)
					.setSingleButton("确认",
							new ErrorDialogDismissListener(this))
					.show();
		} else {
			HashMap map = new HashMap();
			map.put("retcode", result.getRetCode() + "");
			StatsReporter.onEvent("22206", map);

			new CommonDialog.Builder(hub.context)
					.setTitle("提示")
					.setMessage(result.message)
					.setCancelable(false)
					.setSingleButton("确认",
							new ErrorDialogExitListener(this))
					.show();
		}
	}
}
