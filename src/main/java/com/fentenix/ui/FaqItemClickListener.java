/*
 * Toggles one FAQ answer: the bit for this position in the current ServiceCenterView's
 * selectedItems is flipped, and the held row's answer is shown or hidden to match. E.g. a
 * collapsed row at position 3 sets bit 3 to true and shows its answer.
 */
package com.fentenix.ui;

import android.view.View;

/**
 * 点击问题: 展开或收起答案
 */
final class FaqItemClickListener implements View.OnClickListener {
	final ServiceCenterView.FaqAdapter adapter;
	final ServiceCenterView.ItemHolder holder;
	final int position;

	FaqItemClickListener(ServiceCenterView.FaqAdapter adapter, ServiceCenterView.ItemHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 服务中心是当前页面
		ServiceCenterView view = (ServiceCenterView) PaymentPage.getInstance().getView();
		view.selectedItems.flip(position);
		holder.answerLayout.setVisibility(view.selectedItems.get(position) ? View.VISIBLE : View.GONE);
	}
}
