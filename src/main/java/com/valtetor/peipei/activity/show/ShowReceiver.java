/*
 * On any broadcast it receives, it refreshes the application-wide state first and then has the
 * show activity update itself. This order lets the activity read the refreshed state.
 */
package com.valtetor.peipei.activity.show;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valtetor.peipei.activity.BAApplication;

/**
 * 接收处理状度变更的广播
 */
class ShowReceiver extends BroadcastReceiver {
	final PeipeiShowActivity activity;

	ShowReceiver(PeipeiShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		BAApplication.appState.refresh();
		activity.updateState();
	}
}
