package com.valtetor.peipei.activity.mine;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.request.TextFeedRequest;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.message.MessageSender;

/**
 * Writes a dynamic of text (TextFeedRequest), with the emoji panel that ShowEmojiPanelTask slides
 * in.
 */
public class MineWriteActivity extends BaseActivity implements TextFeedRequest.Listener {

	View emojiPanel;
	private EditText contentEditText;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_write;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_write_dynamic);
		rightTitleView = (TextView) findViewById(R.id.title_tv_right);
		rightTitleView.setText(R.string.str_send);
		rightTitleView.setVisibility(View.VISIBLE);
		rightTitleView.setOnClickListener(this);
		contentEditText = (EditText) findViewById(R.id.write_content);
		emojiPanel = findViewById(R.id.write_emoji_panel);
		findViewById(R.id.write_emoji_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.write_emoji_btn) {
			messageHandler.post(new ShowEmojiPanelTask(this));
		} else if (v.getId() == R.id.title_tv_right && contentEditText.getText().toString().trim().length() > 0) {
			new TextFeedRequest().send(BAApplication.currentUser.auth, BAApplication.clientVersion,
					new String(BAApplication.currentUser.nick), "", 0, 0, 0, 0, contentEditText.getText().toString(), this);
		}
	}

	@Override
	public void onFeedResult(int result) {
		MessageSender.sendMessage(messageHandler, 4355, result, 0);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 4355 && msg.arg1 == 0) {
			ActivityHelper.showToastRes(this, R.string.str_broadcast_sent);
			finish();
		}
	}
}
