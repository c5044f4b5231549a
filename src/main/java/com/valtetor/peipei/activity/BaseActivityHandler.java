/*
 * Handler for BaseActivity: each message first dismisses any progress shown through
 * ActivityHelper, then goes to the activity's dispatchMessage.
 */
package com.valtetor.peipei.activity;

import android.app.Activity;
import android.os.Message;

import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

class BaseActivityHandler extends DataCallback {
	final BaseActivity activity;
	
	BaseActivityHandler(BaseActivity activity, final Activity act) {
		super(act);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ActivityHelper.dismissProgress();
		this.activity.dispatchMessage(msg);		
	}
}
