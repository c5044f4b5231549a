package com.valtetor.peipei.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.dialog.TipDialog;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.service.NetworkRequester;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;

class RegisterThirdHandler extends DataCallback {
    final RegisterThirdActivity registerThirdActivity;

    RegisterThirdHandler(RegisterThirdActivity registerthirdactivity,
            Activity datacallback) {
        // DataCallback receives the activity. registerThirdActivity is also used as the Context
        // and as the requester's callback.
        super(datacallback);
        registerThirdActivity = registerthirdactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // If the base handler throws NullPointerException, the message is dropped and the user
            // sees nothing.
            super.handleMessage(msg);
        } catch (NullPointerException localNullPointerException) {
            return;
        }
        // Only what == 1 is acted on; every other message type reaches default and is ignored.
        switch (msg.what) {
            case 1:
                int result = msg.arg1;
                // Example: arg1 = -28009 shows the wrong-password toast. Any code outside the four
                // listed, such as -1, shows the generic login-failure toast.
                if (result == -28001) {
                    ActivityHelper.showToastRes((Context) registerThirdActivity,
                            R.string.toast_user_not_exist);
                } else if (result == -28009) {
                    ActivityHelper.showToastRes((Context) registerThirdActivity,
                            R.string.toast_user_pwd_error);
                } else if (result == -28046) {
                    new TipDialog(registerThirdActivity, R.string.tips_phone,
                            R.string.ok).display();
                } else if (result == 0) {
                    NetworkRequester requester = new NetworkRequester();
                    // This id is read from preferences under baidu_userid and sent to the server,
                    // with the activity as the callback.
                    String id = PreferenceStore.getInstance(registerThirdActivity)
                            .getString("baidu_userid");
                    CurrentUserHelper
                            .getCurrentUser((Context) registerThirdActivity);
                    requester.bindBaiduUserId(registerThirdActivity, id,
                            registerThirdActivity);
                    // Command 96 is sent on every successful result, before either avatar branch
                    // runs.
                    registerThirdActivity.sendCommand(96);
                    // Use the third-party avatar if there is one, otherwise let the user upload a head image
                    if (!TextUtils.isEmpty(registerThirdActivity.thirdAvatarUrl)) {
                        registerThirdActivity.imageLoader.displayImage(
                                "third://" + registerThirdActivity.thirdAvatarUrl,
                                new ImageView(registerThirdActivity),
                                new AvatarUploadListener(registerThirdActivity,
                                        registerThirdActivity.sex));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sex", registerThirdActivity.sex);
                        Intent intent = new Intent(registerThirdActivity,
                                UploadHeadActivity.class);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        // When UploadHeadActivity finishes, the activity's onActivityResult
                        // receives request code 1090. The sex extra travels with the intent.
                        registerThirdActivity.startActivityForResult(intent,
                                1090);
                        registerThirdActivity.overridePendingTransition(
                                R.anim.fragment_slide_left_enter,
                                R.anim.fragment_slide_left_exit);
                    }
                } else {
                    ActivityHelper.showToastRes((Context) registerThirdActivity,
                            R.string.toast_login_failure);
                }
                break;
            default:
                break;
        }
    }
}
