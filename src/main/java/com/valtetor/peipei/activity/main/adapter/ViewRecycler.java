/*
 * Holds detached views for reuse, one SparseArray per view type, keyed by the position each view
 * was removed from. getScrapView prefers the view kept for the same position and otherwise hands
 * out the one with the highest kept position. reclaimViews moves the activeViews slots into scrap
 * and then trims each type's scrap to the length of activeViews.
 */
package com.valtetor.peipei.activity.main.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps detached pager views per view type so they can be reused.
 */
public class ViewRecycler
{
	/**
	 * These are parallel arrays in which slot i holds a view and its type; reclaimViews empties
	 * the slots and marks them -1.
	 */
	private View[] activeViews = new View[0];
	private int[] activeViewTypes = new int[0];
	private SparseArray[] typedScrap;
	/**
	 * singleScrap is the same object as typedScrap[0] and is the only scrap used when there is one
	 * view type.
	 */
	private SparseArray singleScrap;
	private int viewTypeCount;

	/**
	 * Takes the view kept for the given position out of the scrap, or else the
	 * last view kept.
	 */
	static View pollScrapView(SparseArray scrapViews, int position)
	{
		int size = scrapViews.size();
		if (size > 0)
		{
			View view;
			for (int i = 0; i < size; i++)
			{
				int key = scrapViews.keyAt(i);
				view = (View) scrapViews.get(key);
				if (key == position)
				{
					scrapViews.remove(key);
					return view;
				}
			}
			// SparseArray keeps its keys sorted, so the last index holds the highest position;
			// e.g. keys {2, 5} asked for 3 give the view from 5.
			int last = size - 1;
			view = (View) scrapViews.valueAt(last);
			scrapViews.remove(scrapViews.keyAt(last));
			return view;
		}
		return null;
	}

	private void trimScrapViews()
	{
		int maxScrap = activeViews.length;
		int typeCount = viewTypeCount;
		SparseArray[] scrapArrays = typedScrap;
		for (int i = 0; i < typeCount; i++)
		{
			SparseArray scrap = scrapArrays[i];
			int size = scrap.size();
			// Entries are removed from the highest keys down until the scrap is no larger than
			// activeViews; a negative extras removes nothing.
			int extras = size - maxScrap;
			int index = size - 1;
			int removed = 0;
			while (removed < extras)
			{
				scrap.remove(scrap.keyAt(index));
				removed++;
				index--;
			}
		}
	}

	View getScrapView(int position, int viewType)
	{
		View view;
		if (viewTypeCount == 1)
			view = pollScrapView(singleScrap, position);
		else if ((viewType >= 0) && (viewType < typedScrap.length))
			view = pollScrapView(typedScrap[viewType], position);
		else
			view = null;
		return view;
	}

	void reclaimViews()
	{
		int multipleTypes = 1;
		View[] views = activeViews;
		int[] viewTypes = activeViewTypes;
		if (viewTypeCount <= 1)
			multipleTypes = 0;
		SparseArray scrap = singleScrap;
		for (int i = views.length - 1; i >= 0; i--)
		{
			View view = views[i];
			if (view != null)
			{
				int viewType = viewTypes[i];
				views[i] = null;
				viewTypes[i] = -1;
				if (isValidViewType(viewType))
				{
					if (multipleTypes != 0)
						scrap = typedScrap[viewType];
					scrap.put(i, view);
					if (Build.VERSION.SDK_INT >= 14)
						view.setAccessibilityDelegate(null);
				}
			}
		}
		trimScrapViews();
	}

	public void setViewTypeCount(int count)
	{
		// This must run before any scrap call, since it creates the arrays those calls index.
		if (count < 1)
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		SparseArray[] scrapArrays = new SparseArray[count];
		int i = 0;
		while (i < count)
		{
			scrapArrays[i] = new SparseArray();
			i++;
		}
		viewTypeCount = count;
		singleScrap = scrapArrays[0];
		typedScrap = scrapArrays;
	}

	void addScrapView(View view, int position, int viewType)
	{
		// With several types, viewType must be a valid index into typedScrap;
		// RecyclingPagerAdapter only filters out -1.
		if (viewTypeCount == 1)
			singleScrap.put(position, view);
		else
			typedScrap[viewType].put(position, view);
		if (Build.VERSION.SDK_INT >= 14)
			view.setAccessibilityDelegate(null);
	}

	protected boolean isValidViewType(int viewType)
	{
		return viewType >= 0;
	}
}
