/*
 * Sample host screen that builds four buttons and a result label in code. It initialises the
 * payment library before any button can call it, then shows each callback's code and text in
 * resultView.
 */
package com.fentenix.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.mpay.ifmgr.IAccountCallback;
import com.fentenix.mpay.ifmgr.IAccountExCallback;
import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.mpay.ifmgr.SDKApi;

/**
 * 宿主应用一侧的示例: 初始化支付库, 登录、注册、预登录、支付, 结果显示在 resultView
 */
public class HostExampleActivity extends Activity {
	Button loginButton;
	Button registerButton;
	Button preLoginButton;
	Button payButton;
	TextView resultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the other SDKApi calls. Screen type 1 selects portrait layouts, and
		// ResourceLoader.getString depends on the context stored here.
		SDKApi.init(this, 1);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		loginButton = addButton(layout, "登录");
		registerButton = addButton(layout, "注册");
		preLoginButton = addButton(layout, "预登录");
		payButton = addButton(layout, "支付");
		resultView = new TextView(this);
		layout.addView(resultView);
		setContentView(layout);

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// force is false, so the user can cancel. The callback shows the code and user
				// name and ignores userDc.
				SDKApi.login(HostExampleActivity.this, new IAccountExCallback() {
					@Override
					public void onCallBack(int resultCode, String userName, String userDc) {
						resultView.setText("login " + resultCode + " " + userName);
					}
				}, false);
			}
		});
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SDKApi.register(HostExampleActivity.this, new ResultCallback("register"));
			}
		});
		preLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SDKApi.preLogin(HostExampleActivity.this, new ResultCallback("prelogin"));
			}
		});
		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fixed sample app ID, order ID, transaction number and product name. startPay
				// stores them in ConfigManager and opens PayActivity.
				SDKApi.startPay(HostExampleActivity.this, "A1", "O1", "N1", "金币", new IPayResultCallback() {
					@Override
					public void onPayResult(int resultCode, String signValue, String resultInfo) {
						resultView.setText("pay " + resultCode + " " + resultInfo);
					}
				});
			}
		});
	}

	/**
	 * Buttons are added in call order, so they stack top to bottom as created.
	 */
	private Button addButton(LinearLayout layout, String text) {
		Button button = new Button(this);
		button.setText(text);
		layout.addView(button);
		return button;
	}

	/**
	 * Shared by register and pre-login; a successful registration shows "register 0" followed by
	 * the message.
	 */
	private class ResultCallback implements IAccountCallback {
		private final String job;

		ResultCallback(String job) {
			this.job = job;
		}

		@Override
		public void onCallBack(int resultCode, String resultMsg) {
			resultView.setText(job + " " + resultCode + " " + resultMsg);
		}
	}
}
