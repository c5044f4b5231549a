package com.valtetor.peipei.activity.account;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoCallback
extends LoginActivity.QqJsonListener {

    final LoginActivity loginActivity;

    QqUserInfoCallback(LoginActivity paramLoginActivity) {
        paramLoginActivity.super();
        loginActivity = paramLoginActivity;
    }

    @Override
    protected void onComplete(JSONObject jsonObject) {
        String str1 = null;
        String str2 = null;
        try {
            str1 = jsonObject.getString("nickname");
            str2 = jsonObject.getString("gender");
            // The avatar URL is stored on the activity before handleQqUserInfo runs. If any of the
            // three keys is missing, getString throws and handleQqUserInfo is never called.
            loginActivity.avatarUrl = jsonObject.getString("figureurl_qq_2");
            loginActivity.handleQqUserInfo(str1, str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
