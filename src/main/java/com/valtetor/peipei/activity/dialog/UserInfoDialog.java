package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.mine.MineSettingUserInfoActivity;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * Acts as a MessageDialog whose confirm action opens MineSettingUserInfoActivity for the logged-in
 * user.
 */
public class UserInfoDialog extends MessageDialog{
    
    public UserInfoDialog(Activity activity, int normalResId,int revealResId,int pinchResId) {
        super(activity,normalResId,revealResId,pinchResId);
    }

    @Override
    public void onConfirm(){
        // With no current user, confirm does nothing. Otherwise the user's uid and sex are placed
        // in a Bundle under the mainhallfragment keys that the started activity receives.
        if(BAApplication.currentUser!=null){
            Bundle bundle = new Bundle();
            bundle.putInt("mainhallfragment_userid", BAApplication.currentUser.uid.intValue());
            bundle.putInt("mainhallfragment_usersex", BAApplication.currentUser.sex.intValue());
            ActivityHelper.startActivityWithBundle(activity, MineSettingUserInfoActivity.class,bundle);
        }
    }
}
