/*
 * Handles a tap on a group entry in SpaceActivity. It looks up the GroupInfo at the tapped
 * position in the activity's adapter and hands it to GiftDialogHelper.enterGroup. Two flags go
 * with it: whether the space user owns the group, and whether the logged-in user is that space
 * user.
 */
package com.valtetor.peipei.activity.space;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.group.GiftDialogHelper;
import com.valtetor.peipei.net.protocol.GroupInfo;

class SpaceItemClickListener implements OnItemClickListener {
	final SpaceActivity activity;
	SpaceItemClickListener(SpaceActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GroupInfo group = (GroupInfo) activity.adapter.getItems().get(position);
		// login becomes true only when a current user exists and their uid equals the space's
		// userId.
		boolean login = false;
		if(BAApplication.currentUser!=null){
			if(BAApplication.currentUser.uid.intValue()==activity.userId){
				login = true;
			}
		}
		// A null group takes the else branch and is still passed to enterGroup.
		if(group!=null&&group.owner.intValue()==activity.userId){//群主
			GiftDialogHelper.enterGroup(activity, group, true,login);
		} else {
			GiftDialogHelper.enterGroup(activity, group, false,login);
		}
	}
}
