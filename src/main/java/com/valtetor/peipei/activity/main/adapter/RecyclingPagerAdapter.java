/*
 * Adds view reuse to a PagerAdapter in the manner of a list adapter. Pages removed by destroyItem
 * are kept in a ViewRecycler by position and view type, and instantiateItem passes one back to
 * getView as convertView. A view type of -1 keeps a page out of recycling.
 */
package com.valtetor.peipei.activity.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter
{
	private final ViewRecycler recycler;

	public RecyclingPagerAdapter()
	{
		this(new ViewRecycler());
	}

	RecyclingPagerAdapter(ViewRecycler viewRecycler)
	{
		recycler = viewRecycler;
		// getViewTypeCount runs from this constructor, before a subclass's own fields are set, so
		// overrides must not depend on them.
		recycler.setViewTypeCount(getViewTypeCount());
	}

	public int getViewTypeCount()
	{
		return 1;
	}

	public int getItemViewType(int position)
	{
		return 0;
	}

	public abstract View getView(int position, View convertView, ViewGroup parent);

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		View view = (View) object;
		container.removeView(view);
		int itemViewType = getItemViewType(position);
		if (itemViewType != -1)
			recycler.addScrapView(view, position, itemViewType);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		int itemViewType = getItemViewType(position);
		View view = getView(position, itemViewType != -1 ? recycler.getScrapView(position, itemViewType) : null, container);
		container.addView(view);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		// Each page object is the view itself.
		return view == object;
	}

	@Override
	public void notifyDataSetChanged()
	{
		// Active views are moved to scrap before the pager asks for page positions again.
		recycler.reclaimViews();
		super.notifyDataSetChanged();
	}
}
