/*
 * Renders a list of skill deals from the current user's point of view. Each row shows the other
 * party's avatar and name, the skill title, a type tag, a status badge and the creation time.
 * Which party is shown depends on whether the current user owns the skill. updateStatus changes a
 * deal's status in place and redraws the list without reloading it.
 */
package com.valtetor.peipei.activity.skill.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.net.protocol.UserProfile;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.math.BigInteger;
import java.util.List;

public class OrderAdapter extends BaseListAdapter {
	protected DisplayImageOptions displayOptions;
	
	public OrderAdapter(Activity context) {
		super(context);
		displayOptions = ImageLoaderFactory.getAvatarOptions(context);
	}
	
	/**
	 * Sets the status on every item whose id equals dealId, so duplicate ids all change. An
	 * unknown id changes nothing but still redraws the list. The raw item list is cast unchecked,
	 * so every item must be a SkillDealInfo.
	 */
	@SuppressWarnings("unchecked")
	public void updateStatus(int status, int dealId) {
		List<SkillDealInfo> items = this.items;
		for (SkillDealInfo orderItem : items) {
			if (orderItem.id.intValue() == dealId) {
				orderItem.status = BigInteger.valueOf(status);
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderHolder holder;
		if (convertView == null) {
			holder = new OrderHolder();
			convertView = LayoutInflater.from(act).inflate(R.layout.item_skill_order, parent, false);
			holder.headView = (ImageView) convertView.findViewById(R.id.item_skill_order_iv_head);
			holder.typeView = (TextView) convertView.findViewById(R.id.item_skill_order_type);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_skill_order_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_skill_order_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.item_skill_order_content);
			holder.statusView = (ImageView) convertView.findViewById(R.id.item_skill_order_status);
			convertView.setTag(holder);
		} else {
			holder = (OrderHolder) convertView.getTag();
		}
		// A null entry leaves the recycled row showing its previous item.
		SkillDealInfo skillOrder = (SkillDealInfo) items.get(position);
		if (skillOrder != null) {
			UserProfile profile = skillOrder.skillInfo;
			// show the other party of the deal
			if(BAApplication.currentUser.uid.intValue() == skillOrder.skillUid.intValue()){
				// The current user owns the skill, so the row shows the participant. The avatar
				// address is built from the participant's uid, not from a picture key.
				String url = skillOrder.participateUid.intValue() + "@true@80@80@uid";
				dataManager.displayImage("http://" + url, holder.headView, displayOptions);
				
				String remarkname = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark")
						.getRemark(skillOrder.participateUid.intValue());
				if (TextUtils.isEmpty(remarkname)) {
					remarkname = new String(skillOrder.participateNick);
				}
				// The content prefix depends on both the viewer's side and the profile type: the
				// owner sees content1 or content3, the participant sees content2 or content4.
				if (profile.type.intValue() == AppConfig.Gender.FEMALE.getValue()) {
					holder.contentView.setText(act.getString(R.string.str_skill_order_content1) + remarkname);
				} else {
					holder.contentView.setText(act.getString(R.string.str_skill_order_content3) + remarkname);
				}
			}else{
				// Otherwise the current user took part in the deal, so the row shows the skill
				// owner instead.
				String url = skillOrder.skillUid.intValue() + "@true@80@80@uid";
				dataManager.displayImage("http://" + url, holder.headView, displayOptions);
				
				String remarkname = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark")
						.getRemark(skillOrder.skillUid.intValue());
				if (TextUtils.isEmpty(remarkname)) {
					remarkname = new String(skillOrder.skillNick);
				}
				if (profile.type.intValue() == AppConfig.Gender.FEMALE.getValue()) {
					holder.contentView.setText(act.getString(R.string.str_skill_order_content2) + remarkname);
				} else {
					holder.contentView.setText(act.getString(R.string.str_skill_order_content4) + remarkname);
				}
			}
			// Only the FEMALE and MALE types set the tag. Any other type leaves the tag text and
			// background from the recycled row.
			if (profile.type.intValue() == AppConfig.Gender.FEMALE.getValue()) {
				holder.typeView.setText(R.string.str_skill_order_type1);
				holder.typeView.setBackgroundResource(R.drawable.person_order_tag_bg_pleaseenjoy);
			} else if (profile.type.intValue() == AppConfig.Gender.MALE.getValue()) {
				holder.typeView.setText(R.string.str_skill_order_type2);
				holder.typeView.setBackgroundResource(R.drawable.person_order_tag_bg_reward);
			}
			
			// statuses 100, 2, 3, 6 and 4 mark a finished order, 0 one awaiting confirmation
			int status = skillOrder.status.intValue();
			if (status == 100 || status == 2 || status == 3|| status == 6 || status == 4) {
				holder.statusView.setBackgroundResource(R.drawable.person_img_order_list_end);
			} else if(status == 0){
				holder.statusView.setBackgroundResource(R.drawable.person_img_order_list_confirming);
			}else {
				// Any other status, for example 1 or 5, shows the underway badge.
				holder.statusView.setBackgroundResource(R.drawable.person_img_order_list_underway);
			}
			holder.nameView.setText(new String(profile.title));
			// createTime is multiplied by 1000 before formatting; for example, 1500000000 becomes
			// 1500000000000.
			holder.timeView.setText(DateUtil.formatDate(skillOrder.createTime.longValue() * 1000L));
		}
		
		return convertView;
	}

	final class OrderHolder {
		ImageView headView;
		TextView typeView;
		TextView nameView;
		TextView timeView;
		TextView contentView;
		ImageView statusView;
	}


}
