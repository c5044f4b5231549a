/*
 * When the popup window is dismissed, it calls MainHallFragment.setPanelVisible with false for the
 * owning fragment.
 */
package com.valtetor.peipei.activity.main;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final MainHallFragment owner;

	PopupDismissListener(MainHallFragment mainHallFragment) {
		owner = mainHallFragment;
	}

	@Override
	public void onDismiss() {
		MainHallFragment.setPanelVisible(owner, false);
	}
}
