/*
 * Shows the avatars of users interested in a skill, one square image per list item. The image size
 * is worked out once in the constructor and shared by every row view, including recycled ones.
 * Each image is requested through the inherited dataManager using shared avatar display options.
 */
package com.valtetor.peipei.activity.skill.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.SkillInterestItem;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GuestInterestAdapter extends BaseListAdapter {
	private RelativeLayout.LayoutParams itemLayoutParams;
	private DisplayImageOptions displayOptions;
	
	public GuestInterestAdapter(Activity context) {
		super(context);
		// five square avatars share the screen width left after the margins
		int width = (ScreenUtils.getScreenWidth(context) - ActivityHelper.dpToPx(context, 110.0F)) / 5;
		// All avatars share this one LayoutParams instance. For example, on a 1080 px wide screen
		// where 110 dp is 330 px, each square is (1080 - 330) / 5 = 150 px; integer division drops
		// any remainder.
		itemLayoutParams = new RelativeLayout.LayoutParams(width, width);
		displayOptions = ImageLoaderFactory.getAvatarOptions(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuestHolder holder;
		if (convertView == null) {
			holder = new GuestHolder();
			convertView = LayoutInflater.from(act).inflate(R.layout.adapter_male_skill_interestin_guest_item, parent, false);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.adapter_interestin_item_iv);
			holder.avatarView.setLayoutParams(itemLayoutParams);
			convertView.setTag(holder);
		} else {
			holder = (GuestHolder) convertView.getTag();
		}

		SkillInterestItem item = (SkillInterestItem) items.get(position);
		// A null entry skips binding, so a recycled view keeps the image from its previous item.
		if (item != null) {
			String url = new String(item.participantUserInfo.headPicKey) + "@true@80@80";
			dataManager.displayImage("http://" + url, holder.avatarView, displayOptions);
		}
		return convertView;
	}

	final class GuestHolder {
		ImageView avatarView;
	}
}
