package com.valtetor.peipei.activity.account;

import android.os.Bundle;

import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.vender.weibo.WeiboLoginHelper;

class WeiboLoginCallback
extends LoginActivity.WeiboAuthBaseListener {

    final LoginActivity loginActivity;

    WeiboLoginCallback(LoginActivity paramLoginActivity) {
        paramLoginActivity.super();
        loginActivity = paramLoginActivity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        super.onComplete(bundle);
        com.sina.weibo.sdk.a.a_2 parsedObject = com.sina.weibo.sdk.a.a_2.a(bundle);
        String uid;
        com.sina.weibo.sdk.c.f params;
        if (parsedObject != null && parsedObject.a()) {
            uid = parsedObject.b();
            params = new com.sina.weibo.sdk.c.f();
            params.a("uid", Long.parseLong(uid));
            params.a("access_token", parsedObject.c());
            com.sina.weibo.sdk.c.a_2.a("https://api.weibo.com/2/users/show.json", params, "GET",
                    loginActivity.weiboRequestListener);
            WeiboLoginHelper.saveAccessToken(loginActivity, parsedObject);
            loginActivity.thirdPartyId = uid;
        } else {
            ActivityHelper.dismissLoadingDialog();
        }
    }
}
