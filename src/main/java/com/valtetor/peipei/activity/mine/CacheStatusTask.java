/*
 * Background job that refreshes the settings screen's cache status, then sends what-code 6224 to
 * its handler, the same code ClearCacheTask sends after clearing; if the refresh throws, no
 * message is sent.
 */
package com.valtetor.peipei.activity.mine;

import com.valtetor.peipei.util.message.MessageSender;

class CacheStatusTask implements Runnable {
    final MineSettingActivity activity;

    CacheStatusTask(MineSettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void run() {
        try {
            activity.cacheManager.refreshCacheStatus();
            MessageSender.sendMessage(activity.handler, 6224);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
