package com.valtetor.peipei.activity.account;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginCallback
extends LoginActivity.QqJsonListener {

    final LoginActivity loginActivity;

    QqLoginCallback(LoginActivity paramLoginActivity) {
        // QqJsonListener is an inner class of LoginActivity, so its enclosing instance has to be
        // supplied through this qualified super call.
        paramLoginActivity.super();
        loginActivity = paramLoginActivity;
    }

    @Override
    protected void onComplete(JSONObject jsonObject) {
        String str = null;
        try {
            str = jsonObject.getString("openid");
            loginActivity.thirdPartyId = (loginActivity.qqOpenId = str);
            loginActivity.loginRequester.loginByThirdParty("".getBytes(), BAApplication.clientVersion,
                    AppConfig.PlatformConfig.QQ.getValue(), str, loginActivity);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
