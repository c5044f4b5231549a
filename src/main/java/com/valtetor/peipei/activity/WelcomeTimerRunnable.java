/*
 * Runnable that calls WelcomeActivity.onWelcomeTimeout when run, so the timeout can be posted as a
 * task.
 */
package com.valtetor.peipei.activity;

class WelcomeTimerRunnable implements Runnable {
	final WelcomeActivity activity;
	
	WelcomeTimerRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.onWelcomeTimeout();
	}
}
