package com.valtetor.peipei.model.activity;

import android.app.Activity;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.ChatDeleteModel;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;

public class DeleteRequestHelper {
    private Activity activity;

    public DeleteRequestHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when no user is found. Otherwise the deleting progress is shown before the
     * request, and index is sent as the target.
     */
    public void deleteItem(int index, ChatDeleteModel.Callback listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            ActivityHelper.showProgressRes(activity, R.string.str_deleting);
            new ChatDeleteModel().sendDelete(userInfo.auth, BAApplication.clientVersion, index, userInfo.uid.intValue(),
                    listener);
        }
    }
}
