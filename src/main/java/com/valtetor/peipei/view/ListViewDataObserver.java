/*
 * Passes adapter data notifications to the list view: a change sets dataChanged under the list's
 * lock before asking for a redraw and layout, while invalidation resets the list first.
 */
package com.valtetor.peipei.view;

import android.database.DataSetObserver;

class ListViewDataObserver extends DataSetObserver
{
	final HorizontalListView listView;
	
	ListViewDataObserver(HorizontalListView view)
	{
		listView = view;
	}
	
	@Override
	public void onChanged()
	{
		synchronized (listView)
		{
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated()
	{
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
