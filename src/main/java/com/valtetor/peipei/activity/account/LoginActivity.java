package com.valtetor.peipei.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.model.user.SystemMessageInitializer;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.callback2.ObjectErrorCallback;
import com.valtetor.peipei.model.user.BindPhoneRequest;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.PhoneValidator;

import org.json.JSONObject;

/**
 * Login: phone and password, or a QQ, Weibo or WeChat account; a link to register by phone.
 * Back leaves the app.
 */
public class LoginActivity extends BaseActivity implements ObjectErrorCallback {

	/** the open id of the third-party account being logged in with */
	String thirdPartyId;
	/**
	 * qqOpenId set marks a QQ login, and only then is the QQ profile fetched before registering.
	 */
	String qqOpenId;
	String wxOpenId;
	String wxAccessToken;
	/** the third-party profile, for registering a new user */
	String avatarUrl;
	String nickname;
	String gender;
	BindPhoneRequest loginRequester;
	WeiboRequestCallback weiboRequestListener;
	private Tencent tencent;
	private EditText phoneInput;
	private EditText passwordInput;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initData() {
		loginRequester = new BindPhoneRequest(this);
		weiboRequestListener = new WeiboRequestCallback(this);
		// The QQ SDK is built on the application context.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
	}

	@Override
	protected void initViews() {
		subTitleView = (android.widget.TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_login_title);
		phoneInput = (EditText) findViewById(R.id.login_phone_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.login_register_tv).setOnClickListener(this);
		findViewById(R.id.login_qq_btn).setOnClickListener(this);
		findViewById(R.id.login_weibo_btn).setOnClickListener(this);
		findViewById(R.id.login_wechat_btn).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The WeChat sign-in screen leaves its code here; trade it for the open id.
		if (!TextUtils.isEmpty(BAApplication.wxAuthCode)) {
			new WxTokenFetcher(this).start();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.login_btn:
				// The phone is trimmed, and the password is sent exactly as typed.
				String phone = phoneInput.getText().toString().trim();
				String password = passwordInput.getText().toString();
				// Checked in order: empty phone, bad format, empty password. The first failure
				// toasts and stops.
				if (TextUtils.isEmpty(phone)) {
					ActivityHelper.showToast(this, R.string.str_mobile_phone_null);
					return;
				}
				if (!PhoneValidator.isValid(phone)) {
					ActivityHelper.showToast(this, R.string.str_mobile_phone_error);
					return;
				}
				if (TextUtils.isEmpty(password)) {
					ActivityHelper.showToast(this, R.string.str_login_password_null);
					return;
				}
				// The answer comes back through onObjectError.
				ActivityHelper.showProgressRes(this, R.string.loading);
				loginRequester.requestSessionLogin(new byte[0], BAApplication.clientVersion, phone, password, phone,
						android.os.Build.SERIAL, AppConfig.PlatformConfig.PHONE.getValue(), System.currentTimeMillis(), "", this);
				break;
			case R.id.login_register_tv:
				ActivityHelper.startActivity(this, RegisterByPhoneActivity.class);
				// Login closes when register opens, so back from register does not come here.
				finish();
				break;
			case R.id.login_qq_btn:
				// Asks the QQ SDK for the "all" scope, and the answer goes to QqLoginCallback.
				tencent.login(this, "all", new QqLoginCallback(this));
				break;
			case R.id.login_weibo_btn:
				// Weibo login needs the Weibo app installed, and without it only a toast is shown.
				if (!WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY").isWeiboAppInstalled()) {
					ActivityHelper.showToast(this, R.string.str_login_not_installed);
				} else {
					// the Weibo account's token, then its profile (WeiboLoginCallback), then the login
					new WeiboAuth(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all")
							.anthorize(new WeiboLoginCallback(this));
				}
				break;
			case R.id.login_wechat_btn:
				IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
				// The same for WeChat: without the app, only a toast.
				if (!api.isWXAppInstalled()) {
					ActivityHelper.showToast(this, R.string.str_login_not_installed);
				} else {
					// WeChat answers in WXEntryActivity; the code it leaves is traded in onResume
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					// WeChat echoes state back with its answer.
					req.state = "peipei_login";
					api.sendReq(req);
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/** The login's answer, on a network thread: handed to the screen's handler. */
	@Override
	public void onObjectError(int status, UserInfo user) {
		// The status travels as arg1 and the user as obj, and case 5457 reads them back.
		sendMessage(messageHandler, 5457, status, user);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
			case 5456:
				// the WeChat open id is in: log in with it
				loginRequester.loginByThirdParty("".getBytes(), BAApplication.clientVersion,
						AppConfig.PlatformConfig.WEIXIN.getValue(), wxOpenId, this);
				break;
			case 5457:
				UserInfo user = (UserInfo) msg.obj;
				// Success needs status 0 and a user. Status 0 with no user counts as failure.
				if (msg.arg1 == 0 && user != null) {
					// Saved both to the cache and in memory before MainActivity starts.
					UserCache.getInstance(this).saveUser(user);
					BAApplication.currentUser = user;
					// the system user's welcome in the messages tab
					new SystemMessageInitializer().initSystemMessages(this);
					ActivityHelper.startActivity(this, MainActivity.class);
					finish();
				} else if (msg.arg1 == -28001 && thirdPartyId != null) {
					// a new user of a QQ account: his QQ profile first; the others have it already
					if (qqOpenId != null) {
						new com.tencent.connect.UserInfo(this, tencent.getQQToken()).getUserInfo(new QqUserInfoCallback(this));
					} else {
						registerThirdParty();
					}
				} else {
					ActivityHelper.showToast(this, R.string.str_login_failed);
				}
				break;
			default:
				break;
		}
	}

	/** The QQ profile of a new user: kept for registering him, who goes on to do it. */
	void handleQqUserInfo(String nick, String gender) {
		this.nickname = nick;
		this.gender = gender;
		registerThirdParty();
	}

	/** A third-party account the server does not know: its user completes his registration. */
	private void registerThirdParty() {
		Intent intent = new Intent(this, RegisterThirdActivity.class);
		// Extras may be null, and RegisterThirdActivity gets whichever fields were filled.
		intent.putExtra("openid", thirdPartyId);
		intent.putExtra("nickname", nickname);
		intent.putExtra("gender", gender);
		intent.putExtra("avatar", avatarUrl);
		// Both screens started from here use request 1090. onActivityResult reads only the result
		// code.
		startActivityForResult(intent, 1090);
	}

	/** 1090: registered with a head picture; 1091: the platform's avatar did not load, so he uploads one. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result of 1090 from either the register or the upload screen ends login.
		if (resultCode == 1090) {
			ActivityHelper.startActivity(this, MainActivity.class);
			finish();
		} else if (resultCode == 1091) {
			// The upload screen reports back here, and its 1090 opens the main screen.
			startActivityForResult(new Intent(this, UploadHeadActivity.class), 1090);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts. Repeats of a held key get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The exit runs on a new thread, and returning true stops the default back action.
			new Thread(new AppExitTask(this)).start();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The QQ SDK's listener: a completed call hands its JSON answer to onComplete(JSONObject). */
	class QqJsonListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			// Answers that are not JSON are ignored.
			if (response instanceof JSONObject) {
				onComplete((JSONObject) response);
			}
		}

		/**
		 * Empty by default, for subclasses to read the answer.
		 */
		protected void onComplete(JSONObject jsonObject) {
		}

		@Override
		public void onError(UiError error) {
			ActivityHelper.showToast(LoginActivity.this, error.errorMessage);
		}

		@Override
		public void onCancel() {
		}
	}

	/** The Weibo sign-in's listener. */
	class WeiboAuthBaseListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
		}

		@Override
		public void onWeiboException(WeiboException e) {
			// Clears the progress as well as toasting the error.
			ActivityHelper.dismissProgress();
			ActivityHelper.showToast(LoginActivity.this, e.getMessage());
		}

		@Override
		public void onCancel() {
			ActivityHelper.dismissProgress();
		}
	}
}
