/*
 * Handles the reply to a version check. The base DataCallback processes each message first, and
 * only what-code 3 with arg1 equal to 0 and a VersionUpdateResponse payload goes further. The
 * newest version number is saved to preferences. The update level then picks the outcome: a toast
 * when there is no update, a confirm dialog for an optional one, or a force dialog for a forced
 * one.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.os.Message;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.dialog.ForceUpdateDialog;
import com.valtetor.peipei.activity.dialog.UpdateConfirmDialog;
import com.valtetor.peipei.net.protocol.VersionUpdateResponse;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;

class AboutUpdateHandler extends DataCallback {
    final MineSettingAboutActivity activity;

    AboutUpdateHandler(MineSettingAboutActivity aboutActivity, Activity hostActivity) {
        super(hostActivity);
        activity = aboutActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // If the base class throws, the message is dropped without reaching the switch.
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            return;
        }
        switch (message.what) {
        default:
            break;
        case 3:
            if (message.arg1 != 0 || !(message.obj instanceof VersionUpdateResponse))
                break;
            VersionUpdateResponse response = (VersionUpdateResponse) message.obj;
            String updateUrl = new String(response.updateUrl);
            // This is saved before the level is checked, so "update_ver" is written even when the
            // reply says no update is needed.
            PreferenceStore.getInstance(activity).putInt(response.latestAppVer.intValue(), "update_ver");
            // Each '#' becomes a line break, so "Fixes#Speedups" shows on two lines.
            String updateDesc = new String(response.updateDesc).replaceAll("#", "\n");
            if (response.updateLevel.intValue() == AppConfig.UpdateLevel.UPDATE_LEVEL_NO.getValue()) {
                ActivityHelper.showToastRes(activity, R.string.updateinfo_content);
                return;
            } else if (response.updateLevel.intValue() == AppConfig.UpdateLevel.UPDATE_LEVEL_OPTIONAL.getValue()) {
                new UpdateConfirmDialog(activity, 0, R.string.ok, R.string.cancel, updateUrl, updateDesc).display();
                return;
            }
            // A level that matches none of the three known values shows nothing.
            if (response.updateLevel.intValue() != AppConfig.UpdateLevel.UPDATE_LEVEL_FORCE.getValue())
                break;
            new ForceUpdateDialog(activity, updateUrl).display();
        }
    }
}
