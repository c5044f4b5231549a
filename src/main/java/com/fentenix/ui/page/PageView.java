/*
 * Pairs a cashier page's view with an optional Refreshable. refresh does nothing until attach sets
 * one, and a later attach replaces the earlier one.
 */
package com.fentenix.ui.page;

import android.view.View;

import com.fentenix.ui.callback.Refreshable;

/**
 * 收银台中的一个页面: 其视图, 以及回到它时要刷新的对象
 */
public class PageView {
	public View view;
	private Refreshable refreshable;

	public PageView(View view) {
		this.view = view;
	}

	public PageView(View view, String name) {
		this.view = view;
	}

	public void attach(Refreshable refreshable) {
		this.refreshable = refreshable;
	}

	public void refresh() {
		if (refreshable != null) {
			refreshable.refresh();
		}
	}
}
