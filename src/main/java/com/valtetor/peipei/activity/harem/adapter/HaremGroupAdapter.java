/*
 * Renders each group as a list row: badge image, name with current/maximum member count, the
 * owner's display name and an icon showing whether the signed-in user owns it. Unlike the grid
 * adapters it keeps the base adapter's count, so every position maps to an item. The owner's name
 * comes from a remark the current user saved for that uid, falling back to the server nick.
 */
package com.valtetor.peipei.activity.harem.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class HaremGroupAdapter extends BaseListAdapter {

	private DisplayImageOptions imageLoader;
	
	/**
	 * uid compared with each group's owner to choose the owned or joined icon.
	 */
	private int myUserId;

	public HaremGroupAdapter(Activity activity, int userId) {
		super(activity);
		imageLoader = ImageLoaderFactory.getGroupImageLoader(activity);
		myUserId = userId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HaremGroupHolder holder;
		if (null == convertView) {
			convertView = act.getLayoutInflater().inflate(R.layout.adapter_harem_group_item, null);
			holder = new HaremGroupHolder();
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_harem_group_head_item);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_harem_group_name_item);
			holder.ownerText = (TextView) convertView.findViewById(R.id.tv_harem_owner_item);

			holder.ownerIcon = (ImageView) convertView.findViewById(R.id.iv_isowner);
			convertView.setTag(holder);
		} else {
			holder = (HaremGroupHolder) convertView.getTag();
		}

		GroupInfo info = (GroupInfo) items.get(position);

		// A null entry returns the view unchanged, so the row keeps what it showed before.
		if (null == info) {
			return convertView;
		}

		// The badge is requested only for a non-null, non-empty key; otherwise headImage keeps its
		// previous image.
		if (null != info.groupBadgeKey) {
			String group = new String(info.groupBadgeKey);
			if (!TextUtils.isEmpty(group)) {
				dataManager.loadImage("http://" + group + "@true@120@120", holder.headImage, imageLoader);
			}
		}

		if (null != info.groupName) {
			String groupName = new String(info.groupName);
			if (!TextUtils.isEmpty(groupName)) {
				// A group named "Garden" with 5 of 20 members shows "Garden( 5/20 )".
				holder.nameText.setText(groupName + "( " + info.memberNum.intValue() + "/" + info.maxMemberNum.intValue() + " )");
			}
		}
		
		// Remarks are read from a preference store named by the current user's uid plus "_remark",
		// keyed by the owner's uid, so BAApplication.currentUser must be set.
		String remark = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark")
				.getRemark(info.owner.intValue());
		if (TextUtils.isEmpty(remark)) {
			remark = new String(info.ownerNick);
		}
		holder.ownerText.setText("宫主:" + remark);
		if (info.owner.intValue() == myUserId) {
			holder.ownerIcon.setImageResource(R.drawable.homepage_myharem);
		} else {
			holder.ownerIcon.setImageResource(R.drawable.homepage_joinharem);
		}
		
		return convertView;
	}

	final class HaremGroupHolder {
		ImageView headImage;
		TextView nameText;
		TextView ownerText;
		ImageView ownerIcon;
	}
}
