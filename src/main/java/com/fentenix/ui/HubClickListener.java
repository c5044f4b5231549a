/*
 * One click handler serves the hub's title-bar right button, the notice close button, the "more"
 * label and the fee row, and tells them apart by resource ids looked up through ResourceHelper.
 * The right button posts message what=7, arg1=0 with no object to PaymentPage. "More" moves the
 * hidden pay types into view. The fee row opens an inline list or a popup, depending on
 * SDKApi.mScreenType, and passes the choice to one of two item listeners.
 */
package com.fentenix.ui;

import android.os.Message;
import android.view.View;

import com.fentenix.config.ConfigManager;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.protocol.bean.PayChannel;
import com.fentenix.ui.adapter.FeeInfoAdapter;
import com.fentenix.ui.res.ResourceHelper;
import com.fentenix.ui.widget.FeeInfoDialog;

import java.util.ArrayList;
import java.util.List;

final class HubClickListener implements View.OnClickListener {
	final PayHubView hub;

	HubClickListener(PayHubView hub) {
		this.hub = hub;
	}

	@Override
	public final void onClick(View v) {
		int vid = v.getId();

		if (vid == ResourceHelper.getId(hub.getContext(),
				"iv_rightbutton_aipay")) {
			StatsReporter.onEvent("24000", null);
			Message eventMessage = new Message();
			eventMessage.what = 7;
			eventMessage.arg1 = 0;
			eventMessage.obj = null;

			PaymentPage.getInstance().postMessage(eventMessage);
		} else if (vid == ResourceHelper.getId(hub.getContext(),
				"iv_notice_del_aipay")) {
			hub.noticeLayout.setVisibility(View.GONE);
		} else if (vid == ResourceHelper.getId(hub.getContext(),
				"tv_more_aipay")) {
			hub.moreView.setVisibility(View.GONE);

			// Switches to the expanded form of the current style: 1 becomes 3, 2 becomes 4 and 0
			// stays 0. The second check cannot fire after the first, because 3 is not 2.
			if (hub.showType == 1) {
				hub.showType = 3;
			}
			if (hub.showType == 2) {
				hub.showType = 4;
			}

			hub.visibleTypes.addAll(hub.hiddenTypes);

			hub.payTypeAdapter.setData(hub.visibleTypes, hub.showType, hub);
		} else if (vid == ResourceHelper.getId(hub.getContext(),
				"ll_feeinfo_aipay")) {
			StatsReporter.onEvent("21000", null);

			List feeInfos = ConfigManager.getInstance().wares.getFeeInfos();
			// The chooser opens only when there are two or more fee options; a null or
			// single-entry list leaves the click with only its stats event.
			if (feeInfos != null && feeInfos.size() > 1) {
				List<String> feeNames = new ArrayList<String>();

				for (PayChannel fee : (List<PayChannel>) feeInfos) {
					feeNames.add(fee.getName());
				}

				if (SDKApi.mScreenType == 0) {
					hub.feeInfoContainer.setVisibility(View.VISIBLE);
					hub.feeInfoList
							.setOnItemClickListener(new FeeInfoItemClickListener(
									this, feeInfos));

					FeeInfoAdapter adapter = new FeeInfoAdapter(hub.context, feeNames);
					hub.feeInfoList.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} else {
					FeeInfoDialog specfiInfoDialog = new FeeInfoDialog(hub.context);
					specfiInfoDialog.setItems(feeNames,
							new FeeInfoDialogClickListener(this, feeInfos,
									specfiInfoDialog));
					specfiInfoDialog.showAt(hub.moreFeeInfoView, 0);
				}
			}
		}
	}
}
