/*
 * Thread whose run simply calls the show activity's refreshData, so the refresh runs on this
 * thread.
 */
package com.valtetor.peipei.activity.show;

class ActivityUpdateThread extends Thread {

	final PeipeiShowActivity activity;

	ActivityUpdateThread(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void run() {
		activity.refreshData();
	}
	
}
