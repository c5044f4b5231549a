/*
 * Lists a group's members with avatar, display name, optional grade badge and an action label, and
 * is where kicking starts. setKickMode flips a flag and redraws. While the flag is on, each member
 * whose level is not 9000 gets a tappable kick label that opens a confirmation dialog through
 * HaremKickOutClickListener. That listener reads act, hostCallback and haremId directly from this
 * adapter, so those fields carry the group and callback into the dialog.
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
import com.valtetor.peipei.model.user.AvatarLoader;
import com.valtetor.peipei.net.protocol.MemberInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HaremGroupMemberAdapter extends BaseListAdapter {

	private DisplayImageOptions imageLoader;

	/**
	 * Passed unchanged to each KickMemberDialog opened from this list.
	 */
	DataCallback hostCallback;

	/**
	 * Group id handed to KickMemberDialog along with the member.
	 */
	int haremId;

	private DisplayImageOptions levelLoader;

	/**
	 * Off by default, so no kick labels appear until setKickMode(true).
	 */
	private boolean kickMode = false;

	public HaremGroupMemberAdapter(Activity activity, int haremId, DataCallback callback) {
		super(activity);
		imageLoader = ImageLoaderFactory.getMemberImageLoader(activity);
		levelLoader = ImageLoaderFactory.getLevelImageLoader(activity);
		this.hostCallback = callback;
		this.haremId = haremId;
	}

	public void setKickMode(boolean open) {
		this.kickMode = open;
		// notifyDataSetChanged makes visible rows run getView again, which is where the new flag
		// takes effect.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HaremGroupMemberHolder holder;
		if (null == convertView) {
			convertView = act.getLayoutInflater().inflate(R.layout.adapter_harem_group_member_item, null);
			holder = new HaremGroupMemberHolder();
			// 头像
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_harem_group_member_head_item);
			// 昵称
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_harem_group_member_name_item);
			// 等级图片
			holder.levelImage = (ImageView) convertView.findViewById(R.id.iv_harem_group_member_level_item);
			// 剔除
			holder.kickText = (TextView) convertView.findViewById(R.id.tv_harem_group_member_operate_item);
			convertView.setTag(holder);
		} else {
			holder = (HaremGroupMemberHolder) convertView.getTag();
		}

		MemberInfo memberInfo = (MemberInfo) items.get(position);
		if (memberInfo != null) {
			// 投放用户昵称和头像
			String remark = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark").getRemark(
					memberInfo.uid.intValue());
			// A remark the current user saved for this uid wins over the member's nick.
			String nick;
			if (TextUtils.isEmpty(remark)) {
				nick = new String(memberInfo.nick);
			} else {
				nick = remark;
			}
			holder.nameText.setText(nick);
			// An empty grade string hides the level view so a recycled row does not keep another
			// member's badge.
			String levelImage = ActivityHelper.bytesToString(memberInfo.gradeInfo);
			if (!TextUtils.isEmpty(levelImage)) {
				holder.levelImage.setVisibility(View.VISIBLE);
				AvatarLoader.loadGradeImage(act, ImageLoader.getInstance(), levelLoader, levelImage, holder.levelImage);
			} else {
				holder.levelImage.setVisibility(View.GONE);
			}

			dataManager.loadImage("http://" + memberInfo.uid.intValue() + "@true@80@80@uid", holder.headImage, imageLoader);

			// Level 9000 rows always show the str_harem_owner label in peach with a transparent
			// background and no click listener, whatever kickMode is; clearing the listener stops
			// a recycled row from keeping a kick handler.
			if (memberInfo.level.intValue() == 9000) {
				holder.kickText.setVisibility(View.VISIBLE);
				holder.kickText.setText(R.string.str_harem_owner);
				holder.kickText.setTextColor(act.getResources().getColor(R.color.peach));
				holder.kickText.setBackgroundResource(android.R.color.transparent);
				holder.kickText.setOnClickListener(null);
			} else if (kickMode) {
				holder.kickText.setVisibility(View.VISIBLE);
				holder.kickText.setText(R.string.str_harem_kicked_out);
				holder.kickText.setTextColor(act.getResources().getColor(R.color.white));
				// A fresh listener is bound on every bind so it captures this row's MemberInfo,
				// not the member a recycled view last showed.
				holder.kickText.setOnClickListener(new HaremKickOutClickListener(this, memberInfo));
			} else {
				// Hiding the label outside kick mode also clears rows recycled from kick mode or
				// from an owner row.
				holder.kickText.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	final class HaremGroupMemberHolder {
		ImageView headImage;
		TextView nameText;
		ImageView levelImage;
		TextView kickText;
	}
}
