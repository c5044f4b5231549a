package com.valtetor.peipei.activity.show;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;

/** The show room screen, in its plainest form until the show room (W4) fills it. */
public class PeipeiShowActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_show;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}
}
