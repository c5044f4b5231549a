/*
 * Serves a fixed list of pages to a ViewPager, where each list item is itself a View.
 * instantiateItem adds the view at that position to the pager and returns it as the page key, and
 * destroyItem removes it again. The list is held by reference, and saveState keeps nothing.
 */
package com.valtetor.peipei.activity.chat;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ChatPagerAdapter extends PagerAdapter {

	public List items;

	public ChatPagerAdapter(List items) {
		this.items = items;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) items.get(position), 0);
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View container, Object object) {
		return container == object;
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader classloader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
