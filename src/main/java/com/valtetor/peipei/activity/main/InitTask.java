/*
 * Runnable that starts the chat service manager for the activity and calls shutdownExecutor(1000L)
 * on the shared executor. It then closes the shared network client and stops NetManager. Only
 * after all of that does it clear the initializing and splash-visible flags.
 */
package com.valtetor.peipei.activity.main;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.service.ChatServiceManager;
import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

class InitTask implements Runnable {

	final MainActivity activity;

	InitTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		ChatServiceManager.getInstance().start(activity);

		// 关闭共享线程池
		ExecutorHelper.getInstance().shutdownExecutor(1000L);

		NetTask.closeSharedClient();
		NetManager.getInstance().stop();

		BAApplication.initializing = false;
		BAApplication.splashVisible = false;
	}

}
