/*
 * Hosts a ViewPager of GiftPagerAdapter pages and three tab views. A tapped tab's index in the
 * tabs array becomes the pager's current item, so the array order must match the adapter's page
 * order.
 */
package com.valtetor.peipei.activity.main.gift.tabs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;

/** The host of GiftPagerAdapter's three tabs (the gifts, the followed, the fans): a tab's tap shows its page. */
public class GiftTabsActivity extends BaseActivity {

	private ViewPager pager;
	private View[] tabs;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_gift_tabs;
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.gift_tabs_pager);
		// getSupportFragmentManager lets the pager adapter manage the tab fragments.
		pager.setAdapter(new GiftPagerAdapter(getSupportFragmentManager()));
		// The order gift, followers, fans maps tab i to page i.
		tabs = new View[] { findViewById(R.id.gift_tab_gift), findViewById(R.id.gift_tab_followers), findViewById(R.id.gift_tab_fans) };
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		// The base activity sees every click first, including the title view registered above.
		super.onClick(v);
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				// Views that are not tabs match no index and leave the page as it is.
				pager.setCurrentItem(i);
			}
		}
	}
}
