package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.mine.MineSettingUserInfoActivity;
import com.valtetor.peipei.activity.space.SpaceActivity;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.b.a_2;
import com.valtetor.peipei.vender.b.b.c_2;
import com.valtetor.peipei.vender.b.b.d_2;

/**
 * Base for one row type of the show-room chat list. Each subclass builds or reuses its row view
 * and binds one ShowChatEntity to it.
 */
public abstract class ChatItemBase {

    protected Activity activity;
    protected d_2 imageLoader;
    protected c_2 headOptions;
    protected c_2 giftOptions;

    // 语音条目点击时用于发送播放消息
    protected DataCallback handler;

    public ChatItemBase(Activity act) {
        activity = act;
        imageLoader = d_2.a();
        headOptions = a_2.e(activity);
        giftOptions = a_2.f(act);
    }

    /**
     * The view must be null or a row made by this same subclass, because each subclass casts the
     * tag to its own holder type.
     */
    public abstract View getView(int position, View view, ViewGroup parent, ShowChatEntity data, String mVoicePlayingFile);

    /**
     * Opens the tapped user's space page, or the user's own profile settings when the uid matches
     * the logged-in user.
     */
    protected class UserClickListener implements View.OnClickListener {

        private int position;
        private int userId;

        public UserClickListener(int uid, int pos) {
            position = pos;
            userId = uid;
        }

        @Override
        public void onClick(View v) {
            // With no logged-in user, every uid counts as another user.
            if (BAApplication.currentUser == null || userId != BAApplication.currentUser.uid.intValue()) {
                Bundle bundle = new Bundle();
                bundle.putInt("mainhallfragment_userid", userId);
                // Callers pass data.sex as the second constructor argument, so this key gets the
                // sex value.
                bundle.putInt("mainhallfragment_usersex", position);
                ActivityHelper.startActivityNoFlags(activity, SpaceActivity.class, bundle);
            } else {
                if (BAApplication.currentUser != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mainhallfragment_userid", BAApplication.currentUser.uid.intValue());
                    bundle.putInt("mainhallfragment_usersex", BAApplication.currentUser.sex.intValue());
                    ActivityHelper.startActivityWithBundle(activity, MineSettingUserInfoActivity.class, bundle);
                }
            }
        }

    }

}
