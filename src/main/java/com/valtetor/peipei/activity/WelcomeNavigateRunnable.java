/*
 * Runnable that calls WelcomeActivity.navigate when run, so navigation can be posted or delayed.
 */
package com.valtetor.peipei.activity;

class WelcomeNavigateRunnable implements Runnable {
	final WelcomeActivity activity;
	
	WelcomeNavigateRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {		
		activity.navigate();
	}
}
