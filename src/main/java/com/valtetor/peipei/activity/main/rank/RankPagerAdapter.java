/*
 * Supplies four rank pages, building a new fragment on each getItem call: RankNewFragment,
 * RankWorldFragment, RankGlamourFragment and RankNewFragment2 for positions 0 to 3, all typed as
 * RankBaseFragment.
 */
package com.valtetor.peipei.activity.main.rank;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class RankPagerAdapter extends FragmentPagerAdapter {

	public RankPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		RankBaseFragment result = null;
		switch (position) {
		case 0:
			result = new RankNewFragment();
			break;
		case 1:
			result = new RankWorldFragment();
			break;
		case 2:
			result = new RankGlamourFragment();
			break;
		case 3:
			result = new RankNewFragment2();
			break;
		// Positions past 3 return null, and getCount keeps them out of range.
		default:
			break;
		}
		return result;
	}

	@Override
	public int getCount() {
		return 4;
	}
}
