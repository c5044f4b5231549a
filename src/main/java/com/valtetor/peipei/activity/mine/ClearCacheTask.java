package com.valtetor.peipei.activity.mine;

import android.os.Environment;

import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.util.message.MessageSender;

import java.io.File;

/**
 * Deletes everything inside the PeiPei folder on external storage, clears the cache
 * manager, then sends 6224 to the activity's handler.
 */
class ClearCacheTask implements Runnable {
    final MineSettingActivity activity;

    ClearCacheTask(MineSettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void run() {
        try {
            if (PathManager.isSdCardAvailable()) {
                File dir = new File(Environment.getExternalStorageDirectory() + "/PeiPei");
                if (dir != null) {
                    File[] files = dir.listFiles();
                    // listFiles returns null when the folder is missing or unreadable.
                    if (files != null) {
                        for (File file : files) {
                            // Sub-folders go with all they hold.
                            FileUtils.deleteFolder(file);
                        }
                    }
                }
            }
            // Runs even when no SD card is available.
            activity.cacheManager.clearCache();
            MessageSender.sendMessage(activity.handler, 6224);
        } catch (Exception e) {
            // On any exception the error is only printed, and 6224 is not sent.
            e.printStackTrace();
        }
    }
}
