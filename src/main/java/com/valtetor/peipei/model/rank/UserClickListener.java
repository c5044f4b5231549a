/*
 * Click handler bound to one UserInfo that opens that user's space through SpaceLauncher with the
 * value 2, using the supplied Activity.
 */
package com.valtetor.peipei.model.rank;

import android.app.Activity;
import android.view.View;

import com.valtetor.peipei.model.space.SpaceLauncher;
import com.valtetor.peipei.net.protocol.UserInfo;

public class UserClickListener implements View.OnClickListener{
	
	private UserInfo user;
	private Activity activity;
	
	public UserClickListener(UserInfo user, Activity activity){
		this.user = user;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null user makes the click do nothing.
		if (user != null) {
			SpaceLauncher.openSpaceForUser(activity, user, 2);
		}
	}

}
