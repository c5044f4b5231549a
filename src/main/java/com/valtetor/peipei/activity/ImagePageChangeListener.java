/*
 * Page listener for ImageDetailActivity: on each selection it stores that page's URL as currentUrl
 * and shows a one-based position, so page index 2 of 5 displays 3/5.
 */
package com.valtetor.peipei.activity;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final ImageDetailActivity activity;
	final int count;
	
	ImagePageChangeListener(ImageDetailActivity activity, int count) {
		this.activity = activity;
		this.count = count;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		activity.currentUrl = (String) activity.urlList.get(arg0);
		activity.indexText.setText(arg0 + 1 + "/" + count);
	}
}
