/*
 * Asks once for my task list when the activity starts and fills a list view with it. The request's
 * callback posts message 4358 to the activity's handler. dispatchMessage hands the list to the
 * adapter only when the result is 0 and a list came back, so a failed request leaves the list
 * empty.
 */
package com.valtetor.peipei.activity.mine;

import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.request.TripleQueryRequest;
import com.valtetor.peipei.net.protocol.ItemList3;
import com.valtetor.peipei.util.message.MessageSender;

/**
 * My missions: the task list (TripleQueryRequest) in MissionListAdapter's rows, with each task's
 * progress.
 */
public class MineMissionsActivity extends BaseActivity implements TripleQueryRequest.Callback {

	private MissionListAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_missions;
	}

	@Override
	protected void initViews() {
		// Made in initViews so the adapter already exists when initData attaches it to the list
		// view.
		adapter = new MissionListAdapter(this, true);
	}

	@Override
	protected void initData() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_missions);
		((ListView) findViewById(R.id.missions_listview)).setAdapter(adapter);
		// Needs a logged-in user, because currentUser is dereferenced without a null check. The
		// two zeros are passed as they stand.
		new TripleQueryRequest().send(BAApplication.currentUser.auth, BAApplication.clientVersion,
				BAApplication.currentUser.uid.intValue(), 0, 0, this);
	}

	@Override
	public void onResult(int result, ItemList3 taskList) {
		// The task list travels in obj, and arg2 is unused.
		MessageSender.sendMessage(messageHandler, 4358, result, 0, taskList);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 4358 && msg.arg1 == 0 && msg.obj != null) {
			adapter.setItems((ItemList3) msg.obj);
		}
	}
}
