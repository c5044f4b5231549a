/*
 * Runnable that initializes the chat preloader, the cache and data managers, and the input panel
 * manager with the application context, in that order. The input panel manager is only created
 * through getInstance, with no separate init call.
 */
package com.valtetor.peipei.activity;

import com.valtetor.peipei.activity.chat.helper.ChatCacheManager;
import com.valtetor.peipei.activity.chat.helper.ChatDataManager;
import com.valtetor.peipei.activity.chat.helper.ChatPreloader;
import com.valtetor.peipei.util.panel.InputPanelManager;

class ChatModuleInitializer implements Runnable {
	final BAApplication application;
	
	ChatModuleInitializer(BAApplication application) {
		this.application = application;
	}
	
	@Override
	public void run() {
		ChatPreloader.getInstance().init(application.getApplicationContext());
		ChatCacheManager.getInstance().init(application.getApplicationContext());
		ChatDataManager.getInstance().init(application.getApplicationContext());
		InputPanelManager.getInstance(application.getApplicationContext());
	}
}
