/*
 * Sets up a ViewPager of input panel pages for an edit field and keeps a PageControlView indicator
 * in step with it. The constructor gets the pages from InputPanelManager and wraps them in a
 * ChatPagerAdapter. It gives the indicator the page count, starts both pager and indicator at page
 * 0 and registers itself as the pager's listener. After that, each page selection moves the
 * indicator.
 */
package com.valtetor.peipei.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.valtetor.peipei.activity.chat.ChatPagerAdapter;
import com.valtetor.peipei.util.panel.InputPanelManager;
import com.valtetor.peipei.view.PageControlView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerController implements ViewPager.OnPageChangeListener {
	private PageControlView pageControl;
	
	public ImagePagerController(Activity activity, EditText editText_, PageControlView pageControl, ViewPager viewPager) {
		this.pageControl = pageControl;
		List<View> pageViews = new ArrayList<View>();
    	pageViews.addAll(InputPanelManager.getInstance(activity).createPages(activity, editText_));
    	
		ChatPagerAdapter adapter = new ChatPagerAdapter(pageViews);
		pageControl.pageCount = pageViews.size();
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		pageControl.setCurrentPage(0);
		viewPager.setOnPageChangeListener(this);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		pageControl.setCurrentPage(arg0);
	}
}
