/*
 * PageView holds at most one of these and forwards its refresh call to it.
 */
package com.fentenix.ui.callback;

/**
 * 回到该页面时刷新显示
 */
public interface Refreshable {
	void refresh();
}
