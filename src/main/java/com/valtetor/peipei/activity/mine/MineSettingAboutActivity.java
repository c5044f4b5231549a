package com.valtetor.peipei.activity.mine;

import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.request.ProfileQueryRequest;
import com.valtetor.peipei.net.protocol.VersionUpdateResponse;

/**
 * About: the app's version, and the version check (ProfileQueryRequest), whose reply
 * AboutUpdateHandler turns into a toast or an update dialog.
 */
public class MineSettingAboutActivity extends BaseActivity implements ProfileQueryRequest.Callback {

	private AboutUpdateHandler updateHandler;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_about;
	}

	@Override
	protected void initData() {
		updateHandler = new AboutUpdateHandler(this, this);
		// asked once the handler that takes the reply is there
		new ProfileQueryRequest().send(BAApplication.currentUser.auth, BAApplication.clientVersion,
				BAApplication.currentUser.uid.intValue(), this);
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_about);
		((TextView) findViewById(R.id.about_version)).setText("V" + BAApplication.clientVersion);
	}

	/** The reply goes to the handler as message 3: arg1 the result, obj the response. */
	@Override
	public void onResult(int result, VersionUpdateResponse vupdRespon) {
		updateHandler.sendMessage(updateHandler.obtainMessage(3, result, 0, vupdRespon));
	}
}
