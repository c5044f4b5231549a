package com.valtetor.peipei.model.profile;

import android.view.View;
import android.widget.TextView;

/** The unread badge of the follower pages. */
public class FollowerActionHelper {

	/** Shows count on badge when it is above zero, or when showZero is set; hides it otherwise. */
	public static void setUnreadBadge(TextView badge, int count, boolean showZero) {
		badge.setText(String.valueOf(count));
		badge.setVisibility(count > 0 || showZero ? View.VISIBLE : View.GONE);
	}
}
