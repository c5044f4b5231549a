package com.valtetor.peipei.model.chat2;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.FollowRequest;
import com.valtetor.peipei.model.request.SubmitRequest;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.net.protocol.UserInfo;

public class ListRequestModel implements FollowRequest.Listener {
    private FollowRequest.Listener listener;

    /**
     * Unlike sendListRequest, the listener goes straight to SubmitRequest and is not kept here.
     * With no current user the request still goes out, with sourceId 0.
     */
    public void sendPageRequest(Activity activity, int page, int begin, int count, SubmitRequest.Listener listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        byte[] authCode = "".getBytes();
        int sourceId = 0;
        if (userInfo != null) {
            sourceId = userInfo.uid.intValue();
            authCode = userInfo.auth;
        }
        new SubmitRequest().sendSubmit(authCode, BAApplication.clientVersion, sourceId, page, begin, count, listener);
    }


    public void sendListRequest(Activity activity, int beginPos, int reqNum,
                                FollowRequest.Listener callback) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        byte[] authCode = "".getBytes();
        int sourceId = 0;
        if (userInfo != null) {
            sourceId = userInfo.uid.intValue();
            authCode = userInfo.auth;
        }
        FollowRequest request = new FollowRequest();
        listener = callback;
        // sendFollow takes reqNum before beginPos, the reverse of this method's parameter order.
        request.sendFollow(authCode, BAApplication.clientVersion, sourceId, reqNum, beginPos, this);
    }

    @Override
    public void onResult(int code, GroupInfoList follow, int preCount, int postCount) {
        if (listener != null) {
            listener.onResult(code, follow, preCount, postCount);
        }
    }
}
