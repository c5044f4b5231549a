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
        com.sina.weibo.sdk.auth.Oauth2AccessToken parsedObject = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
        String uid;
        com.sina.weibo.sdk.net.WeiboParameters params;
        if (parsedObject != null && parsedObject.isSessionValid()) {
            uid = parsedObject.getUid();
            params = new com.sina.weibo.sdk.net.WeiboParameters();
            // The uid is sent as a long, so a non-numeric uid makes Long.parseLong throw
            // NumberFormatException before any request is made.
            params.put("uid", Long.parseLong(uid));
            params.put("access_token", parsedObject.getToken());
            com.sina.weibo.sdk.net.AsyncWeiboRunner.request("https://api.weibo.com/2/users/show.json", params, "GET",
                    loginActivity.weiboRequestListener);
            WeiboLoginHelper.saveAccessToken(loginActivity, parsedObject);
            loginActivity.thirdPartyId = uid;
        } else {
            // An invalid or unparsable token shows no message to the user; only the progress
            // dialog is closed.
            ActivityHelper.dismissProgress();
        }
    }
}
