package com.valtetor.peipei.model.activity;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.TwoValueModel;
import com.valtetor.peipei.net.protocol.UserInfo;

public class SimpleRequestHelper {
    private Activity activity;

    public SimpleRequestHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends no request, and so no callback follows, when no current user is found. No progress
     * indicator is shown here.
     */
    public void requestItems(int index, int offset, TwoValueModel.Callback callback) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            new TwoValueModel().requestTwo(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(),
                    index, offset, callback);
        }
    }
}
