/*
 * Hosts the payment UI and forwards its lifecycle to PayController. The controller instance
 * handles creation, key presses and activity results, while start, resume, pause, stop and
 * configuration changes go to static PayController methods. Orientation is fixed from
 * SDKApi.mScreenType before the controller is built. Menu items do nothing here directly; their
 * ids are posted to PaymentPage as message codes.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.fentenix.config.ConfigManager;
import com.fentenix.mpay.ifmgr.SDKApi;

/**
 * 支付界面: 承载 PayController; 菜单中有"关于"与"服务中心"
 */
public class PayActivity extends Activity {
	private PayController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Screen type 0 gives landscape; any other value gives portrait.
		setRequestedOrientation(SDKApi.mScreenType == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		controller = new PayController(this);
		controller.initialize(ConfigManager.getInstance().resultCallback);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (controller.handleKeyDown(keyCode, event)) {
			return true;
		}
		// Only keys the controller leaves unhandled reach the default Activity handling, such as
		// finishing on back.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not passed on; the controller sees only the request code and the data.
		controller.onActivityResult2(requestCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 6, 0, "关于");
		menu.add(0, 8, 0, "服务中心");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (PaymentPage.getInstance() == null) {
			return false;
		}
		Message message = new Message();
		message.what = item.getItemId();
		PaymentPage.getInstance().postMessage(message);
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PayController.onConfigurationChanged();
	}

	@Override
	protected void onStart() {
		super.onStart();
		PayController.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PayController.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PayController.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PayController.onStop();
	}

	@Override
	protected void onDestroy() {
		PayController.clearCallbacks();
		super.onDestroy();
	}
}
