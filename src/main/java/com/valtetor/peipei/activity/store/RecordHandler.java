package com.valtetor.peipei.activity.store;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.valtetor.peipei.data.DataCallback;

import java.util.List;

/**
 * Messages of IntegralRecordActivity: 2 loads the first page, 3 adds a page of records (arg1 the
 * result code), hides the progress bar and asks for the next page until the total is reached.
 */
class RecordHandler extends DataCallback {

	final IntegralRecordActivity activity;

	RecordHandler(IntegralRecordActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			activity.loadRecords();
			break;
		case 3:
			// Hidden on any reply, success or failure.
			activity.progressBar.setVisibility(View.GONE);
			if (msg.arg1 == 0 && msg.obj != null) {
				activity.records.addAll((List) msg.obj);
				activity.adapter.notifyDataSetChanged();
				// Each non-empty page asks for the next one, so the pages load in a chain that
				// ends at the first empty page or failure.
				if (!((List) msg.obj).isEmpty()) {
					activity.loadRecords();
				}
			}
			break;
		}
	}
}
