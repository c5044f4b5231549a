/*
 * Handler created by BaseFragment. It dismisses any shown progress dialog and then forwards every
 * incoming message to the fragment's onMessage.
 */
package com.valtetor.peipei.activity.main;

import android.app.Activity;
import android.os.Message;

import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

class FragmentHandler extends DataCallback {

	final BaseFragment owner;

	FragmentHandler(BaseFragment fragment, Activity activity) {
		super(activity);
		owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ActivityHelper.dismissProgress();
		owner.onMessage(msg);
	}
}
