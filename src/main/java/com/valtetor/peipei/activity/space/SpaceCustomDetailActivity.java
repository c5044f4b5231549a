package com.valtetor.peipei.activity.space;

import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;

/**
 * One dynamic (a topic) of a user's space: "topicid" and "topicuid" name it. Its callers only
 * navigate here, and no file says which request gives one topic's text, so it shows the two ids.
 */
public class SpaceCustomDetailActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_space_custom_detail;
	}

	/**
	 * Nothing to load: the screen shows only the ids from the intent.
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_dynamic_detail);
		((TextView) findViewById(R.id.detail_topic)).setText(getIntent().getIntExtra("topicuid", 0) + "/"
				+ getIntent().getIntExtra("topicid", 0));
	}
}
