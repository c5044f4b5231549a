/*
 * Shows a register dialog built from named resources as soon as it is constructed. The register
 * button passes the trimmed username and the raw password to the listener; any other button passes
 * a failed result with nulls. Clicks made before setListener, or after release, are dropped.
 */
package com.fentenix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.fentenix.ui.res.ResourceHelper;

/**
 * 注册框: 账号、密码, 注册/取消
 */
public class RegisterDialog extends Dialog implements View.OnClickListener {

	public interface RegisterDialogListener {
		void onRegisterResult(boolean success, String username, String password);
	}

	private RegisterDialogListener listener;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private int registerId;

	public RegisterDialog(Context context, boolean force, boolean keepAccount) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceHelper.getLayoutId(context, "aipay_register_dialog"));
		// Not cancelable, so it closes only when dismissed in code, as close() does.
		setCancelable(false);
		usernameEdit = (EditText) findViewById(ResourceHelper.getId(context, "et_reg_username_aipay"));
		passwordEdit = (EditText) findViewById(ResourceHelper.getId(context, "et_reg_password_aipay"));
		registerId = ResourceHelper.getId(context, "btn_register_aipay");
		findViewById(registerId).setOnClickListener(this);
		findViewById(ResourceHelper.getId(context, "btn_reg_cancel_aipay")).setOnClickListener(this);
		show();
	}

	public void setListener(RegisterDialogListener listener) {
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
		// Every clickable view other than the register button, which here means the cancel button,
		// counts as a failed result.
		if (v.getId() == registerId) {
			listener.onRegisterResult(true, usernameEdit.getText().toString().trim(), passwordEdit.getText().toString());
		} else {
			listener.onRegisterResult(false, null, null);
		}
	}
}
