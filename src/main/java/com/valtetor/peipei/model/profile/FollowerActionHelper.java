package com.valtetor.peipei.model.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.space.SpaceCustomDetailActivity;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.util.ActivityHelper;

/** The unread badge of the follower pages, and the tap on a follower's post. */
public class FollowerActionHelper {

	/** Shows count on badge when it is above zero, or when showZero is set; hides it otherwise. */
	public static void setUnreadBadge(TextView badge, int count, boolean showZero) {
		// The text is set even when the badge is hidden, so a later show displays the current
		// count.
		badge.setText(String.valueOf(count));
		// GONE rather than INVISIBLE, so the hidden badge takes no space.
		badge.setVisibility(count > 0 || showZero ? View.VISIBLE : View.GONE);
	}

	/** Opens the post's detail (SpaceCustomDetailActivity), as the dynamics' rows do. */
	public static void handleItemClick(Activity activity, BaseListAdapter adapter, FollowerItem item, boolean addComment) {
		Bundle bundle = new Bundle();
		bundle.putInt("topicid", item.topicId.intValue());
		bundle.putInt("topicuid", item.userId.intValue());
		// The key is spelled as it stands; a corrected spelling would be a different key.
		bundle.putBoolean("isaddcoment", addComment);
		ActivityHelper.startActivity(activity, SpaceCustomDetailActivity.class, bundle);
	}
}
