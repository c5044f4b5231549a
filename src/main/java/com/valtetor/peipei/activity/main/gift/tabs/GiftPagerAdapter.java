/*
 * Supplies three pager pages, building a new fragment on each getItem call: GiftFirstTabFragment
 * at position 0, FollowersFragment at 1 and FansFragment at 2.
 */
package com.valtetor.peipei.activity.main.gift.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtetor.peipei.activity.main.BaseFragment;
import com.valtetor.peipei.activity.main.fansfollows.FansFragment;
import com.valtetor.peipei.activity.main.fansfollows.FollowersFragment;
import com.valtetor.peipei.activity.main.fansfollows.GiftFirstTabFragment;

public class GiftPagerAdapter extends FragmentPagerAdapter {

	public GiftPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment result = null;
		switch (position) {
		case 0:
			result = new GiftFirstTabFragment();
			break;
		case 1:
			result = new FollowersFragment();
			break;
		case 2:
			result = new FansFragment();
			break;
			
		// Positions outside 0 to 2 return null, and a getCount of 3 keeps the pager from asking
		// for them.
		default:
			break;
		}
		return result;
	}

	@Override
	public int getCount() {
		return 3;
	}
}
