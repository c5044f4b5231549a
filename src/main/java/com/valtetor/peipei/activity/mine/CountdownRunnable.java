/*
 * Counts seconds upward: each run adds one to the activity's counter, sends message 4354 and posts
 * itself again one second later.
 */
package com.valtetor.peipei.activity.mine;

class CountdownRunnable implements Runnable {
	
	final MineWriteBroadCastActivity activity;
	
	CountdownRunnable(MineWriteBroadCastActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.countdownSeconds += 1;
		activity.messageHandler.sendEmptyMessage(4354);
		activity.messageHandler.postDelayed(activity.countdownRunnable, 1000L);
	}
	
}
