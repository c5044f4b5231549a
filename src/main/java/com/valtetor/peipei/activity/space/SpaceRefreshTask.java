/*
 * Wraps SpaceActivity.refresh() in a Runnable, so the refresh can go to any code that takes one.
 */
package com.valtetor.peipei.activity.space;

class SpaceRefreshTask implements Runnable {
	final SpaceActivity activity;
	SpaceRefreshTask(SpaceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.refresh();
    }
}
