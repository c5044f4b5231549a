package com.valtetor.peipei.activity.mine;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.LogoutDialog;
import com.valtetor.peipei.util.ActivityHelper;

import java.io.File;

/**
 * Settings: my profile, the blacklist, the cache (its size, and clearing it on a worker thread:
 * CacheStatusTask, ClearCacheTask, both answering 6224), about, and logging out.
 */
public class MineSettingActivity extends BaseActivity {

	Handler handler;
	private TextView cacheSizeText;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_setting;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		// The tasks answer through this handler, the base class's messageHandler, so their 6224
		// reaches dispatchMessage.
		handler = messageHandler;
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_setting);
		cacheSizeText = (TextView) findViewById(R.id.setting_cache_size);
		findViewById(R.id.setting_userinfo).setOnClickListener(this);
		findViewById(R.id.setting_blacklist).setOnClickListener(this);
		findViewById(R.id.setting_clear_cache).setOnClickListener(this);
		findViewById(R.id.setting_about).setOnClickListener(this);
		findViewById(R.id.setting_logout).setOnClickListener(this);
		// Only a trigger: on 6224 the size is measured in dispatchMessage, on the handler's
		// thread.
		new Thread(new CacheStatusTask(this)).start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.setting_userinfo:
			ActivityHelper.startActivity(this, MineSettingUserInfoActivity.class);
			break;
		case R.id.setting_blacklist:
			ActivityHelper.startActivity(this, MineBlackListActivity.class);
			break;
		case R.id.setting_clear_cache:
			// The progress shown here is dismissed when ClearCacheTask's 6224 arrives.
			ActivityHelper.showProgressRes(this, R.string.loading);
			new Thread(new ClearCacheTask(this)).start();
			break;
		case R.id.setting_about:
			ActivityHelper.startActivity(this, MineSettingAboutActivity.class);
			break;
		case R.id.setting_logout:
			new LogoutDialog(this, android.R.style.Theme_Translucent_NoTitleBar, R.string.str_logout_confirm,
					R.string.ok, R.string.cancel).show();
			break;
		default:
			break;
		}
	}

	/** 6224: the cache changed; shows the size of the PeiPei folder on external storage, all its folders. */
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 6224) {
			ActivityHelper.dismissProgress();
			// A missing folder counts 0: it is not a file and listFiles gives null.
			long size = size(new File(Environment.getExternalStorageDirectory() + "/PeiPei"));
			// Example: 1536 bytes shows "1.5KB". String.format uses the default locale, so the
			// decimal mark may be a comma.
			cacheSizeText.setText(String.format("%.1fKB", size / 1024f));
		}
	}

	/** The bytes of a file, or of all the files in a folder and its sub-folders. */
	private static long size(File file) {
		// A folder's own length is not counted, only the files under it. listFiles gives null for
		// a plain file or an unreadable folder, which ends the recursion.
		long size = file.isFile() ? file.length() : 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File inner : files) {
				size += size(inner);
			}
		}
		return size;
	}
}
