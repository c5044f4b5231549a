/*
 * Runnable that shuts the app down: it releases the chat service held for the login activity,
 * closes the shared network client and stops the network manager, then ends the process.
 */
package com.valtetor.peipei.activity.account;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.model.service.ChatServiceManager;

/**
 * 完全退出应用的任务
 */
class AppExitTask implements Runnable {
    final LoginActivity loginActivity;

    AppExitTask(LoginActivity paramLoginActivity) {
        loginActivity = paramLoginActivity;
    }

    @Override
    public void run() {
        ChatServiceManager.getInstance().release(loginActivity);
        NetTask.closeSharedClient();
        NetManager.getInstance().stop();
        System.exit(0);
        System.gc();
        BAApplication.getInstance().exitApp();
    }
}
