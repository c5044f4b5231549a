/*
 * Applies a fee option tapped in the inline list, which exists only in the mScreenType 0 layout.
 * It updates the current fee in ConfigManager and the hub's name and price labels, then hides the
 * list container. Finally it filters pay types again for the new fee and refreshes the adapter.
 */
package com.fentenix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fentenix.config.ConfigManager;
import com.fentenix.pay.mobile.protocol.bean.PayChannel;

import java.math.BigDecimal;
import java.util.List;

final class FeeInfoItemClickListener implements AdapterView.OnItemClickListener {
	final HubClickListener clickHandler;
	final List feeInfos;

	FeeInfoItemClickListener(HubClickListener clickHandler,
			List feeInfos) {
		this.clickHandler = clickHandler;
		this.feeInfos = feeInfos;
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
		clickHandler.hub.priceView
				.setText(new BigDecimal(((PayChannel) feeInfos
						.get(position)).getPrice()).divide(
						new BigDecimal(100)).setScale(2).toString()
						+ "元");

		clickHandler.hub.feeInfoContainer.setVisibility(View.GONE);

		// This must run after setCurrentFee above, since filterPayTypes reads the current fee
		// again when it compares the balance against the price.
		clickHandler.hub
				.filterPayTypes((PayChannel) feeInfos
						.get(position));
		clickHandler.hub.payTypeAdapter.setData(
				clickHandler.hub.visibleTypes, clickHandler.hub.showType,
				clickHandler.hub);
	}
}
