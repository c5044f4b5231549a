/*
 * A titleless dialog whose only content is a ListView of fee point names. setItems fills the list
 * and sets its click listener, and showAt places the window under an anchor view.
 */
package com.fentenix.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fentenix.ui.adapter.FeeInfoAdapter;

import java.util.List;

/**
 * 计费点选择框(竖屏), 显示在箭头下方
 */
public class FeeInfoDialog extends Dialog {
	private ListView listView;

	public FeeInfoDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		listView = new ListView(context);
		setContentView(listView);
	}

	public void setItems(List<String> items, AdapterView.OnItemClickListener listener) {
		listView.setAdapter(new FeeInfoAdapter(getContext(), items));
		listView.setOnItemClickListener(listener);
	}

	public void showAt(View anchor, int offset) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Top-left gravity makes x and y offsets from the screen's top-left corner. An anchor at
		// (100, 300) with height 40 and offset 8 puts the dialog at (100, 348).
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.x = location[0];
		params.y = location[1] + anchor.getHeight() + offset;
		getWindow().setAttributes(params);
		show();
	}
}
