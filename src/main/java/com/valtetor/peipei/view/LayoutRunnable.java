/*
 * Wraps a layout request for the list view in a Runnable so it can be scheduled to run later.
 */
package com.valtetor.peipei.view;

class LayoutRunnable implements Runnable
{
	final HorizontalListView listView;
	
	LayoutRunnable(HorizontalListView listview)
	{
		listView = listview;
	}

	@Override
	public void run()
	{
		listView.requestLayout();
	}
}
