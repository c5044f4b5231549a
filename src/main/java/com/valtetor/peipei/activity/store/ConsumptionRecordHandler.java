package com.valtetor.peipei.activity.store;

import android.app.Activity;
import android.os.Message;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.ActivityHelper;

import java.util.List;

/**
 * Messages of ConsumptionRecordActivity: 2 loads the first gold page, 40 and 41 add a page of
 * gold or silver records (arg1 the result code), 16 and 17 end a pull when all are loaded.
 */
class ConsumptionRecordHandler extends DataCallback {

	final ConsumptionRecordActivity activity;

	ConsumptionRecordHandler(ConsumptionRecordActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// true starts the gold list from its first page.
			activity.loadRecords(true);
			break;
		case 40:
		case 41:
			// The progress is dismissed for any reply, success or failure.
			ActivityHelper.dismissProgress();
			boolean gold = msg.what == 40;
			// A failed or empty reply adds nothing, but the pull is still ended below so the list
			// stops refreshing.
			if (msg.arg1 == 0 && msg.obj != null) {
				(gold ? activity.goldRecords : activity.silverRecords).addAll((List) msg.obj);
				(gold ? activity.goldAdapter : activity.silverAdapter).notifyDataSetChanged();
			}
			(gold ? activity.goldList : activity.silverList).onRefreshComplete();
			break;
		case 16:
			activity.goldList.onRefreshComplete();
			break;
		case 17:
			activity.silverList.onRefreshComplete();
			break;
		}
	}
}
