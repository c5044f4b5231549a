/*
 * Stand-in for the WeChat SDK (libammsdk), which is not rebuilt here: it has the members the app calls, under their real names.
 * A sign-in (SendAuth.Req) completes with the code that a run or a test hands it (signInWith): as WeChat does, it opens the
 * app's <package>.wxapi.WXEntryActivity, whose handleIntent hands it the answer with that code. With no code handed WeChat is
 * not installed; a message sent to WeChat goes nowhere.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	static final String CODE = "_wxapi_sendauth_resp_code";
	static final String STATE = "_wxapi_sendauth_resp_state";
	/** the code the next sign-ins complete with; null until handed */
	static String code;

	/** The next sign-ins complete with this authorisation code. */
	public static void signInWith(String authCode) {
		code = authCode;
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				// Always false; the real SDK registers the app id with WeChat.
				return false;
			}

			@Override
			public boolean isWXAppInstalled() {
				return code != null;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return false;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (code == null || !(req instanceof SendAuth.Req)) {
					return false;
				}
				Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
						.putExtra(CODE, code).putExtra(STATE, ((SendAuth.Req) req).state);
				if (!(context instanceof Activity)) {
					answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(answer);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(CODE)) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.code = intent.getStringExtra(CODE);
				resp.state = intent.getStringExtra(STATE);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
