/*
 * Runnable that shows the panel, but skips it while isAnimating is set so a running animation is
 * not cut short.
 */
package com.valtetor.peipei.activity.show;

/**
 * 显示面板
 *
 */
class PanelShowRunnable implements Runnable {
	final PeipeiShowActivity activity;

	PanelShowRunnable(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void run() {
		if (!activity.isAnimating) {
			activity.showPanel();
		}
	}
	
}
