package com.valtetor.peipei.activity.main;

import com.valtetor.peipei.activity.space.FansListAdapter;
import com.valtetor.peipei.view.SideBar;

/** A letter touched on the side bar scrolls the page shown to the first name under it. */
class SideBarTouchListener implements SideBar.OnTouchingLetterChangedListener {
	final MainFriendsActivity owner;

	SideBarTouchListener(MainFriendsActivity activity) {
		owner = activity;
	}

	@Override
	public void onTouchingLetter(String s) {
		// Page 0 uses the fans adapter and list; any other page uses the follows ones.
		FansListAdapter adapter = owner.currentPage == 0 ? owner.fansAdapter : owner.followAdapter;
		int position = adapter.getPositionForLetter(s);
		// -1 means no name starts with that letter, so the list stays where it is.
		if (position != -1) {
			(owner.currentPage == 0 ? owner.fansListView : owner.followListView).setSelection(position);
		}
	}
}
