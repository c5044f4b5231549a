package com.valtetor.peipei.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valtetor.peipei.activity.BAApplication;

/**
 * The screen WeChat opens with its answer (the manifest names it <package>.wxapi.WXEntryActivity):
 * a sign-in's code is left in BAApplication.wxAuthCode, which LoginActivity trades for the open id
 * when it shows again (WxTokenFetcher).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handleIntent passes the intent's request or response from WeChat to this object's onReq
		// or onResp.
		WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false).handleIntent(getIntent(), this);
		// The activity shows nothing and closes at once; the code waits in BAApplication until
		// LoginActivity reads it.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// errCode 0 means success. Failed or other responses leave wxAuthCode untouched, so any
		// earlier code stays.
		if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
			BAApplication.wxAuthCode = ((SendAuth.Resp) resp).code;
		}
	}
}
