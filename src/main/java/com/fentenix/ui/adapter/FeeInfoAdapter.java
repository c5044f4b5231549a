/*
 * Adapts a list of fee point names to plain text rows for a ListView, with each item id equal to
 * its position.
 */
package com.fentenix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 计费点名称列表
 */
public class FeeInfoAdapter extends BaseAdapter {
	private Context context;
	private List<String> names;

	public FeeInfoAdapter(Context context, List<String> names) {
		this.context = context;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast of a recycled row holds because this adapter only ever creates TextViews as
		// rows.
		TextView view = convertView != null ? (TextView) convertView : new TextView(context);
		view.setPadding(24, 24, 24, 24);
		view.setText(names.get(position));
		return view;
	}
}
