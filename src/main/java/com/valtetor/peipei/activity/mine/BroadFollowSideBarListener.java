/*
 * Scrolls the list the activity is showing to the first entry under the letter touched on the side
 * bar.
 */
package com.valtetor.peipei.activity.mine;

import com.valtetor.peipei.view.SideBar;

class BroadFollowSideBarListener implements SideBar.OnTouchingLetterChangedListener {

	final BroadFollersActivity activity;
	
	BroadFollowSideBarListener(BroadFollersActivity activity){
		this.activity = activity;
	}
	@Override
	public void onTouchingLetter(String s) {
		int position = activity.indexer.getPositionForSection(s.charAt(0));
		// A position of -1 means the indexer has no entry for that letter, so neither list moves.
		if (position != -1) {
			if (activity.listMode == 0) {
				activity.listView.setSelection(position);
			}
			else {
				activity.secondListView.setSelection(position);
			}
		}
	}

}
