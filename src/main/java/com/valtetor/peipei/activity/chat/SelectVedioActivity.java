package com.valtetor.peipei.activity.chat;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.chat.adapter.VideoAdapter;
import com.valtetor.peipei.model.chat.message.VideoMessage;
import com.valtetor.peipei.network.ExecutorHelper;

import java.util.List;

/**
 * The videos a chat can send (LoadVideoTask: the app's own, 4625, then the phone's, 4617); a tap
 * hands the chosen one's path back to the chat ("path").
 */
public class SelectVedioActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private VideoAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_video;
	}

	/**
	 * Nothing is loaded here. Loading starts in initViews, once the adapter exists.
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		((TextView) findViewById(R.id.title_tv_mid)).setText(R.string.select_video);
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		adapter = new VideoAdapter(this);
		GridView grid = (GridView) findViewById(R.id.video_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		// The videos are loaded off the main thread. Both lists arrive through dispatchMessage as
		// 4625 and then 4617.
		ExecutorHelper.getInstance().execute(new LoadVideoTask(this));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void dispatchMessage(Message msg) {
		// The base handling runs first, whatever the message.
		super.dispatchMessage(msg);
		// the phone's list holds the app's own too, so it replaces them
		if ((msg.what == 4625 || msg.what == 4617) && msg.obj != null) {
			adapter.setItems((List<VideoMessage>) msg.obj);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's items are VideoMessage. Only the chosen video's path goes back, under
		// "path".
		VideoMessage video = (VideoMessage) adapter.getItem(position);
		setResult(RESULT_OK, new Intent().putExtra("path", video.getPath()));
		finish();
	}
}
