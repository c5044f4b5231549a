/*
 * Applies a fee option picked in the popup FeeInfoDialog, which is used when SDKApi.mScreenType is
 * not 0. The chosen PayChannel becomes the current fee in ConfigManager, and its name and price
 * appear on the hub. The popup then closes, and the hub's pay types are filtered again and pushed
 * to the adapter.
 */
package com.fentenix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fentenix.config.ConfigManager;
import com.fentenix.pay.mobile.protocol.bean.PayChannel;
import com.fentenix.ui.widget.FeeInfoDialog;

import java.math.BigDecimal;
import java.util.List;

final class FeeInfoDialogClickListener implements AdapterView.OnItemClickListener {

	final HubClickListener clickHandler;
	final List feeInfos;
	final FeeInfoDialog dialog;

	FeeInfoDialogClickListener(HubClickListener clickHandler,
			List feeInfos, FeeInfoDialog dialog) {
		this.clickHandler = clickHandler;
		this.feeInfos = feeInfos;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		clickHandler.hub.feeTypeView
				.setText(((PayChannel) feeInfos
						.get(position)).getName());
		ConfigManager.getInstance().wares
				.setCurrentFee((PayChannel) feeInfos
						.get(position));
		// The price is divided by 100 and shown with two decimals, so 1250 displays as 12.50元.
		clickHandler.hub.priceView
				.setText(new BigDecimal(((PayChannel) feeInfos
						.get(position)).getPrice()).divide(
						new BigDecimal(100)).setScale(2).toString()
						+ "元");
		dialog.dismiss();

		// Filtering has to come after setCurrentFee, because filterPayTypes prices the balance
		// type from the current fee.
		clickHandler.hub
				.filterPayTypes((PayChannel) feeInfos
						.get(position));
		clickHandler.hub.payTypeAdapter.setData(
				clickHandler.hub.visibleTypes, clickHandler.hub.showType,
				clickHandler.hub);
	}
}
