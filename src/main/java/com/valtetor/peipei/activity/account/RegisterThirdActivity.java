package com.valtetor.peipei.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.callback2.ErrorCallback;
import com.valtetor.peipei.model.callback2.ObjectRemovedCallback;
import com.valtetor.peipei.model.user.BindPhoneRequest;
import com.valtetor.peipei.net.protocol.UserInfo;

/**
 * A new user of a QQ, Weibo or WeChat account completes his registration: he picks his sex, the
 * account is registered with its open id, then his head picture is the platform's avatar, or one he
 * uploads (UploadHeadActivity). The screen returns 1090 when done, 1091 when the avatar could not
 * be loaded.
 */
public class RegisterThirdActivity extends BaseActivity implements ObjectRemovedCallback, ErrorCallback {

	String thirdAvatarUrl;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Male is the default. Only the gender strings checked in initData switch it to female.
	 */
	int sex = AppConfig.Gender.MALE.getValue();
	private String openId;
	private String nickname;
	private DataCallback handler;
	private TextView maleView, femaleView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register_third;
	}

	@Override
	protected void initData() {
		handler = new RegisterThirdHandler(this, this);
		Bundle extras = getIntent().getExtras();
		// The intent must carry extras. getExtras() returns null otherwise, and this line throws.
		openId = extras.getString("openid");
		nickname = extras.getString("nickname");
		thirdAvatarUrl = extras.getString("avatar");
		// QQ's profile says "女", Weibo's "f"
		if ("女".equals(extras.getString("gender")) || "f".equals(extras.getString("gender"))) {
			sex = AppConfig.Gender.FEMALE.getValue();
		}
		// BaseActivity runs initViews first: the views are filled here
		((TextView) findViewById(R.id.register_third_nick)).setText(nickname);
		selectSex(sex);
	}

	@Override
	protected void initViews() {
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_register_third_title);
		maleView = (TextView) findViewById(R.id.register_third_male);
		femaleView = (TextView) findViewById(R.id.register_third_female);
		maleView.setOnClickListener(this);
		femaleView.setOnClickListener(this);
		findViewById(R.id.register_third_ok).setOnClickListener(this);
	}

	private void selectSex(int value) {
		sex = value;
		// Both flags are set each time, so at most one sex shows as selected. A value that is
		// neither leaves both unselected.
		maleView.setSelected(value == AppConfig.Gender.MALE.getValue());
		femaleView.setSelected(value == AppConfig.Gender.FEMALE.getValue());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.register_third_male:
				selectSex(AppConfig.Gender.MALE.getValue());
				break;
			case R.id.register_third_female:
				selectSex(AppConfig.Gender.FEMALE.getValue());
				break;
			case R.id.register_third_ok:
				// The chosen sex and nick are not part of this request. They are put on the user
				// in onObjectRemoved.
				new BindPhoneRequest(this).requestRegister(new byte[0], BAApplication.clientVersion, openId,
						android.os.Build.SERIAL, getPackageName(), this);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/** The registration's answer, on a network thread: the new user gets his sex and nick, cached, then the handler goes on. */
	@Override
	public void onObjectRemoved(int status, UserInfo user) {
		if (user != null) {
			// The sex used here is the one selected when the answer arrives, not when OK was
			// tapped.
			user.sex = java.math.BigInteger.valueOf(sex);
			// getBytes() uses the platform's default charset, which is UTF-8 on Android. A missing
			// nick becomes an empty array.
			user.nick = nickname == null ? new byte[0] : nickname.getBytes();
			// the request cached him before; he is cached again with them
			UserCache.getInstance(this).saveUser(user);
		}
		// Only the status goes on, in arg1. Message 1 is sent even when no user came back.
		handler.sendMessage(handler.obtainMessage(1, status, 0));
	}

	/** The push binding reports nothing that this screen shows. */
	@Override
	public void onError(int status) {
	}

	/** Sends a page event of the registration to the app. */
	void sendCommand(int page) {
		postEvent(page);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a child started with request code 1090 that returned 1090 ends this screen. It
		// passes the same 1090 up.
		if (requestCode == 1090 && resultCode == 1090) {
			setResult(1090);
			finish();
		}
	}
}
