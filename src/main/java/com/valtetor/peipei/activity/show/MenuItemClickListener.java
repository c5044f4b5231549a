/*
 * Click handler for the broadcast menu list. It reads the clicked item's title. For the broadcast
 * entry it hides the menu and opens a broadcast dialog. For the treasure-box entry it hides the
 * menu and opens the treasure box.
 */
package com.valtetor.peipei.activity.show;

import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.valtetor.peipei.activity.dialog.BroadcastDialog;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final PeipeiShowActivity activity;

	MenuItemClickListener(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Adapter adapter = parent.getAdapter();
		// Items are cast to String, and matching uses the exact title text, so an empty title or
		// any other title does nothing.
		String menuItemTitle = (String) adapter.getItem(position);
		if (!TextUtils.isEmpty(menuItemTitle)) {
			if (menuItemTitle.equals("广播")) {
				// 广播
				activity.broadcastMenu.setVisibility(View.GONE);
				new BroadcastDialog(activity, 0, 0, 0).show();
			} else if (menuItemTitle.equals("宝箱")) {
				//宝箱
				activity.broadcastMenu.setVisibility(View.GONE);
				activity.treasureBox.open();
			}
		}
	}
	
}
