package com.valtetor.peipei.activity.account;

import android.content.Context;
import android.text.TextUtils;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.ErrorResponse;
import com.valtetor.peipei.data.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;

class WeiboRequestCallback
implements com.sina.weibo.sdk.net.RequestListener {

    final LoginActivity loginActivity;

    WeiboRequestCallback(LoginActivity paramLoginActivity) {
        loginActivity = paramLoginActivity;
    }

    @Override
    public void onComplete(String response) {
        // An empty or unparsable response leaves the profile fields as they were, but the login
        // below is still sent.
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
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException exception) {
        // A Weibo error is turned into an ErrorResponse and shown as a toast of its text. No login
        // is attempted in this case.
        ErrorResponse errorresponse = ErrorResponse.parse(exception.getMessage());
        ActivityHelper.showToast((Context) loginActivity, errorresponse.toString());
    }
}
