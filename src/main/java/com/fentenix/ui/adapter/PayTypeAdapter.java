/*
 * Shows payment options as text rows and reports a tapped row to the listener passed to setData.
 * The list starts empty, so nothing shows until setData swaps in a list and refreshes the view.
 */
package com.fentenix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentenix.pay.mobile.protocol.bean.PayOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式列表: 爱贝币显示余额; showType 2 或 4 时第一项为上次使用的支付方式
 */
public class PayTypeAdapter extends BaseAdapter {

	public interface OnPayTypeSelectedListener {
		void onPayTypeSelected(PayOrder payType);
	}

	private Context context;
	private List list = new ArrayList();
	private int showType;
	private OnPayTypeSelectedListener listener;

	public PayTypeAdapter(Context context, boolean recharge) {
		this.context = context;
	}

	/**
	 * Items must be PayOrder objects, since getView casts each one.
	 */
	public void setData(List list, int showType, OnPayTypeSelectedListener listener) {
		this.list = list;
		this.showType = showType;
		this.listener = listener;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView != null ? (TextView) convertView : new TextView(context);
		view.setPadding(24, 24, 24, 24);
		final PayOrder item = (PayOrder) list.get(position);
		String text = item.name;
		// Rows of type 7 get the balance appended: a row named X with balance 50 reads X（余额 50）.
		if (item.getType() == 7) {
			text += "（余额 " + item.balance + "）";
		}
		if ((showType == 2 || showType == 4) && position == 0) {
			text += "（上次使用）";
		}
		view.setText(text);
		// A new click listener is set on every bind, so a recycled row reports the item it was
		// last bound to.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onPayTypeSelected(item);
			}
		});
		return view;
	}
}
