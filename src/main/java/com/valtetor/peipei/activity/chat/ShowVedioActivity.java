/*
 * Shows one list of videos that is loaded off the main thread. initData reads "type" before
 * initViews starts VideoListLoader on the shared executor, and the loaded list comes back as
 * message 4624 through dispatchMessage, where it replaces the adapter's items.
 */
package com.valtetor.peipei.activity.chat;

import android.os.Message;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.chat.adapter.VideoAdapter;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.chat.message.VideoMessage;
import com.valtetor.peipei.network.ExecutorHelper;

import java.util.List;

/**
 * One list of videos (VideoListLoader, 4624): the phone's when "type" is 2, else the app's own.
 */
public class ShowVedioActivity extends BaseActivity {

	/**
	 * This is 0 when the intent carries no "type".
	 */
	int videoType;
	DataCallback handler;
	private VideoAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_video;
	}

	@Override
	protected void initData() {
		videoType = getIntent().getIntExtra("type", 0);
		// This is the same handler object the base class provides.
		handler = messageHandler;
	}

	@Override
	protected void initViews() {
		((TextView) findViewById(R.id.title_tv_mid)).setText(R.string.select_video);
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		adapter = new VideoAdapter(this);
		((GridView) findViewById(R.id.video_grid)).setAdapter(adapter);
		// The loader gets this activity and answers through dispatchMessage.
		ExecutorHelper.getInstance().execute(new VideoListLoader(this));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void dispatchMessage(Message msg) {
		// The base class's handling runs before the list is replaced.
		super.dispatchMessage(msg);
		// A null list leaves the grid as it was.
		if (msg.what == 4624 && msg.obj != null) {
			adapter.setItems((List<VideoMessage>) msg.obj);
			adapter.notifyDataSetChanged();
		}
	}
}
