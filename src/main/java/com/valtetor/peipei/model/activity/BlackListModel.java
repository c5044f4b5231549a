/*
 * Starts one of three blacklist-related server requests and relays the answer to a DataCallback as
 * an Android Message. requestWithCount goes through SettingModel, whose onResult answer arrives as
 * what 4992 carrying code, count and the BlackListResponse. requestWithoutCount and add go through
 * ExtraValueModel, whose onExtra answer arrives as what 4994 carrying code and extra. All three
 * requests store their callback in one shared field, so a later call redirects the answer of any
 * earlier request still pending.
 */
package com.valtetor.peipei.model.activity;

import android.os.Message;

import com.valtetor.peipei.model.request.ExtraValueModel;
import com.valtetor.peipei.model.request.SettingModel;
import com.valtetor.peipei.net.protocol.BlackListResponse;
import com.valtetor.peipei.data.DataCallback;

public class BlackListModel implements SettingModel.SettingCallback, ExtraValueModel.ExtraListener {
    /**
     * The only receiver of answers; every request method overwrites it, and while it is null both
     * result methods drop the answer.
     */
    private DataCallback handler;

    public void requestWithCount(byte[] authCode, int serviceId, int flag,
                                 int beginPos, int categoryNum, DataCallback callback) {
        SettingModel request = new SettingModel();
        handler = callback;
        request.requestSetting(authCode, serviceId, flag, beginPos, categoryNum, this);
    }


    public void requestWithoutCount(byte[] authCode, int serviceId, int flag,
                                    int beginPos, DataCallback callback) {
        ExtraValueModel request = new ExtraValueModel();
        handler = callback;
        request.sendWithExtra(authCode, serviceId, flag, beginPos, this);
    }

    /** Puts blackUid on selfUid's blacklist; the answer comes as 4994 too, blackUid in arg2. */
    public void add(byte[] authCode, int serviceId, int selfUid, int blackUid, DataCallback callback) {
        handler = callback;
        new ExtraValueModel().sendBlacklistEntry(authCode, serviceId, selfUid, blackUid, this);
    }

    @Override
    public void onResult(int code, int count, BlackListResponse item) {
        if (handler != null) {
            // The message comes from the callback itself; obj carries the list response only for
            // this what value.
            Message message = handler.obtainMessage();
            message.what = 4992;
            message.arg1 = code;
            message.arg2 = count;
            message.obj = item;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onExtra(int code, int extra) {
        if (handler != null) {
            // No obj is set, so a receiver of 4994 must read everything from arg1 and arg2.
            Message message = handler.obtainMessage();
            message.what = 4994;
            message.arg1 = code;
            message.arg2 = extra;
            handler.sendMessage(message);
        }
    }


}
