/*
 * Runnable that hides the panel, but skips it while isAnimating is set so a running animation is
 * not cut short.
 */
package com.valtetor.peipei.activity.show;

/**
 * 隐藏面板
 *
 */
class PanelHideRunnable implements Runnable {

	final PeipeiShowActivity activity;

	PanelHideRunnable(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void run() {
		if (!activity.isAnimating) {
			activity.hidePanel();
		}
	}
	
}
