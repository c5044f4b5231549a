package com.valtetor.peipei.activity.store;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.GiftRecord;
import com.valtetor.peipei.util.DateUtil;

import java.util.List;

/**
 * The rows of a coin or integral record list, on the screen's own list of GiftRecord: what it
 * was for, the change (toNum less fromNum) and the day.
 */
public class RecordAdapter extends BaseListAdapter {

	public RecordAdapter(Activity activity, List records) {
		super(activity);
		// Keeps the screen's own list rather than a copy, so adding to that list and calling
		// notifyDataSetChanged shows the new rows.
		items = records;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(act).inflate(R.layout.item_record, parent, false);
		}
		GiftRecord record = (GiftRecord) items.get(position);
		((TextView) view.findViewById(R.id.record_item_log)).setText(new String(record.log));
		((TextView) view.findViewById(R.id.record_item_num)).setText(
				String.valueOf(record.toNum.intValue() - record.fromNum.intValue()));
		((TextView) view.findViewById(R.id.record_item_time)).setText(DateUtil.formatDate(record.createTime.longValue() * 1000L));
		return view;
	}
}
