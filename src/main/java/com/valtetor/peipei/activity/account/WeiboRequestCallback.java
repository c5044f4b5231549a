package com.valtetor.peipei.activity.account;

import android.content.Context;
import android.text.TextUtils;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.ErrorResponse;
import com.valtetor.peipei.data.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;

class WeiboRequestCallback
implements com.sina.weibo.sdk.c.e {

    final LoginActivity loginActivity;

    WeiboRequestCallback(LoginActivity paramLoginActivity) {
        loginActivity = paramLoginActivity;
    }

    @Override
    public void a(String response) {
        if (!TextUtils.isEmpty(response)) {
            UserInfo parsedData = UserInfo.parse(response);
            if (parsedData != null) {
                loginActivity.nickname = parsedData.nickname;
                loginActivity.gender = parsedData.gender;
                loginActivity.avatarUrl = parsedData.avatarUrl;
            }
        }
        loginActivity.loginRequester.loginByThirdParty("".getBytes(),
                BAApplication.clientVersion, AppConfig.PlatformConfig.SINA.getValue(), loginActivity.thirdPartyId,
                loginActivity);
    }

    @Override
    public void a(com.sina.weibo.sdk.b.c_2 exception) {
        ErrorResponse errorresponse = ErrorResponse.parse(exception.getMessage());
        ActivityHelper.showToast((Context) loginActivity, errorresponse.toString());
    }
}
