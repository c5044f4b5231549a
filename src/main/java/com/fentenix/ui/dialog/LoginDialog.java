/*
 * Builds a login dialog from layout and view resources looked up by name, shows it from the
 * constructor, and reports each button press to a listener as a result code. Clicks made before
 * setListener, or after release, are ignored. The username is prefilled only when the first cached
 * account has a non-empty userDc.
 */
package com.fentenix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.fentenix.account.AccountCache;
import com.fentenix.account.AccountRecord;
import com.fentenix.ui.res.ResourceHelper;

import java.util.ArrayList;

/**
 * 登录框: 账号、密码, 登录/注册/取消。最近登录过的账号预先填入, 不填密码即用其 userDc 登录
 */
public class LoginDialog extends Dialog implements View.OnClickListener {

	public interface LoginDialogListener {
		/**
		 * resultCode 0 登录, 1 注册, 2 取消
		 */
		void onLoginResult(int resultCode, String username, String userDc, boolean isAutoUserDC);
	}

	private LoginDialogListener listener;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private String cachedUsername;
	private int loginId;
	private int registerId;

	public LoginDialog(Context context, boolean force) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceHelper.getLayoutId(context, "aipay_login_dialog"));
		// Because the dialog is not cancelable, Back cannot close it; only a dismiss in code, such
		// as close(), ends it.
		setCancelable(false);
		usernameEdit = (EditText) findViewById(ResourceHelper.getId(context, "et_username_aipay"));
		passwordEdit = (EditText) findViewById(ResourceHelper.getId(context, "et_password_aipay"));
		loginId = ResourceHelper.getId(context, "btn_login_aipay");
		registerId = ResourceHelper.getId(context, "tv_register_aipay");
		findViewById(loginId).setOnClickListener(this);
		findViewById(registerId).setOnClickListener(this);
		findViewById(ResourceHelper.getId(context, "btn_cancel_aipay")).setOnClickListener(this);
		ArrayList accounts = AccountCache.getInstance().getAccountList(context);
		// Only the first cached account is checked. With an empty list or an empty userDc, the
		// field stays blank and cachedUsername stays null.
		if (!accounts.isEmpty() && !TextUtils.isEmpty(((AccountRecord) accounts.get(0)).getUserDc())) {
			cachedUsername = ((AccountRecord) accounts.get(0)).getUsername();
			usernameEdit.setText(cachedUsername);
		}
		show();
	}

	public void setListener(LoginDialogListener listener) {
		this.listener = listener;
	}

	public void close() {
		dismiss();
	}

	public void release() {
		listener = null;
	}

	@Override
	public void onClick(View v) {
		if (listener == null)
			return;
		int id = v.getId();
		if (id == loginId) {
			String username = usernameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString();
			// The flag is true only for an empty password and a trimmed username equal to the
			// prefilled one: prefilled abc and typed " abc " with no password gives true. The raw
			// password goes in the userDc slot.
			listener.onLoginResult(0, username, password, password.length() == 0 && username.equals(cachedUsername));
		} else if (id == registerId) {
			listener.onLoginResult(1, null, null, false);
		} else {
			listener.onLoginResult(2, null, null, false);
		}
	}
}
