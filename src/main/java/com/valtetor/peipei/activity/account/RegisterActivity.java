/*
 * Reads the phone and code handed over by the previous step, then waits for the submit button.
 * Submit checks the password and sends the request with this screen as its callback. The callback
 * only passes the answer on to messageHandler, so the caching, the result and the finish all
 * happen in dispatchMessage once the handler delivers 5476.
 */
package com.valtetor.peipei.activity.account;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.callback2.ObjectErrorCallback;
import com.valtetor.peipei.model.user.BindPhoneRequest;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * Register step 2: the verified phone gets a password. The account login/register request
 * creates the account; the new user is cached and the screen returns 1090.
 */
public class RegisterActivity extends BaseActivity implements ObjectErrorCallback {

	private EditText passwordInput;
	private String phone;
	private String code;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void initData() {
		// Both values come from the starting intent's extras; each is null if that extra was not
		// put in.
		phone = getIntent().getStringExtra("PHONE");
		code = getIntent().getStringExtra("CODE");
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_register_activity1);
		passwordInput = (EditText) findViewById(R.id.register_password_input);
		findViewById(R.id.register_submit_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.register_submit_btn) {
			String password = passwordInput.getText().toString();
			// An empty password stops here with a toast, so no progress is shown and no request is
			// sent.
			if (TextUtils.isEmpty(password)) {
				ActivityHelper.showToast(this, R.string.str_login_password_null);
				return;
			}
			ActivityHelper.showProgressRes(this, R.string.loading);
			// The phone number is passed twice, in the third and fifth slots, and the code from
			// initData goes near the end, together with the device serial and the current time in
			// milliseconds.
			new BindPhoneRequest(this).requestSessionLogin(new byte[0], BAApplication.clientVersion, phone, password, phone,
					android.os.Build.SERIAL, AppConfig.PlatformConfig.PHONE.getValue(), System.currentTimeMillis(), code, this);
		} else {
			super.onClick(v);
		}
	}

	@Override
	public void onObjectError(int status, UserInfo user) {
		// The status becomes arg1 and the user becomes obj, which is how dispatchMessage reads
		// them back.
		sendMessage(messageHandler, 5476, status, user);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 5476) {
			UserInfo user = (UserInfo) msg.obj;
			// Success needs both a status of 0 and a user, so a status of 0 with a null user still
			// shows the failure toast.
			if (msg.arg1 == 0 && user != null) {
				UserCache.getInstance(this).saveUser(user);
				BAApplication.currentUser = user;
				// The caller sees 1090 as the result code of this screen.
				setResult(1090);
				finish();
			} else {
				ActivityHelper.showToast(this, R.string.str_register_failed);
			}
		}
	}
}
